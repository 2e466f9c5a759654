package com.ss.ugc.effectplatform.cache;

/**
 * The cache the platform keeps fetched effects in.
 */
public interface EffectCacheEntry {
}
