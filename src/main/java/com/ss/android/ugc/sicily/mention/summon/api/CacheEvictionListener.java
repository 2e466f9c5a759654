/*
 * Callback that SummonCacheManager.cacheFriends invokes with its repoId right after scheduling a
 * cache write.
 */
package com.ss.android.ugc.sicily.mention.summon.api;

import kotlin.Metadata;

@Metadata
public interface CacheEvictionListener {
    void onEvict(int repoId);
}
