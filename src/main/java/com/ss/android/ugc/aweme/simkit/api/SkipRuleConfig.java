package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

/**
 * Every check defaults to false, so an empty implementation skips nothing.
 */
public interface SkipRuleConfig {
    default boolean shouldSkipItem(PlayItem item) {
        return false;
    }

    default boolean shouldSkipUrl(String url) {
        return false;
    }

    default boolean shouldSkipPreload(PlayItem item) {
        return false;
    }
}
