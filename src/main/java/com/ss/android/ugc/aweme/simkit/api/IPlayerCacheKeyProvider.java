/*
 * Maps a play item to a cache key, which is null by default.
 */
package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

public interface IPlayerCacheKeyProvider {
  default String getCacheKey(PlayItem item) {
    return null;
  }
}
