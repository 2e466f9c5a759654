/*
 * Holds fixed paging values as static constants, set once in the static initializer; the instance
 * getters return them, 20 for page size and 14 for page threshold.
 */
package com.ss.android.ugc.core.feed;

import kotlin.Metadata;

@Metadata
public final class FeedConfig {
    public static final FeedConfig INSTANCE = new FeedConfig();
    public static final int PAGE_SIZE;
    public static final int PAGE_THRESHOLD;

    static {
        PAGE_SIZE = 20;
        PAGE_THRESHOLD = 14;
    }

    public final int getPageSize() {
        return PAGE_SIZE;
    }

    public final int getPageThreshold() {
        return PAGE_THRESHOLD;
    }
}
