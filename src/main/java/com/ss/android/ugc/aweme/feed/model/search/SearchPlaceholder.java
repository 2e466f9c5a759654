/*
 * Empty type with no fields or methods, so its instances carry no data.
 */
package com.ss.android.ugc.aweme.feed.model.search;

public final class SearchPlaceholder {
}
