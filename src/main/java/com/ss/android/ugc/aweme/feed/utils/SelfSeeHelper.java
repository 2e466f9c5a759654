package com.ss.android.ugc.aweme.feed.utils;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Tells whether a feed item is visible to its author only.
 */
public final class SelfSeeHelper {
    private SelfSeeHelper() {
    }

    public static boolean isSelfSee(Aweme aweme) {
        return aweme != null && aweme.isSelfSee();
    }
}
