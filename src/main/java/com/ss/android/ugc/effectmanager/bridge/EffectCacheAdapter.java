package com.ss.android.ugc.effectmanager.bridge;

import com.ss.android.ugc.effectmanager.common.service.EffectCache;
import com.ss.ugc.effectplatform.cache.EffectCacheEntry;

/**
 * Lets the platform cache its effects in the effect manager's cache.
 */
public class EffectCacheAdapter implements EffectCacheEntry {
    public final EffectCache cache;

    public EffectCacheAdapter(EffectCache cache) {
        this.cache = cache;
    }
}
