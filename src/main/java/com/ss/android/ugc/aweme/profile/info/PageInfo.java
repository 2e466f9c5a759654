/*
 * Paging state: a cursor string with count and total values.
 */
package com.ss.android.ugc.aweme.profile.info;

import kotlin.Metadata;

@Metadata
public final class PageInfo {
    public String cursor;
    public int count;
    public int total;
}
