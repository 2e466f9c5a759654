/*
 * Declares an empty interface that has no members at all.
 */
package com.ss.android.ugc.aweme.utils;

import kotlin.Metadata;

@Metadata
public interface MarkerInterface {
}
