/*
 * Bitrate and preload-size hooks for a PlayItem. Every method has a default that returns 0, false
 * or, for the bitrate list, null. An implementation overrides only what it needs, and callers must
 * handle a null list.
 */
package com.ss.android.ugc.aweme.video.config;

import com.ss.android.ugc.playerkit.model.BitrateInfo;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import java.util.List;

public interface IBitrateConfig {
    default int getDefaultPreloadSize() {
        return 0;
    }

    default int getPreloadSizeFor(PlayItem playItem) {
        return 0;
    }

    default int getPreloadSizeForLevel(PlayItem playItem, int qualityLevel) {
        return 0;
    }

    default int getPreloadDuration(PlayItem playItem) {
        return 0;
    }

    default int getPreloadCount(PlayItem playItem) {
        return 0;
    }

    default boolean shouldPreload(PlayItem playItem) {
        return false;
    }

    default List<BitrateInfo> getBitrateList(PlayItem playItem) {
        return null;
    }
}
