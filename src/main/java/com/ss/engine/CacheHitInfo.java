package com.ss.engine;

/**
 * One cache hit report: its type, the cache key used and the size found in the cache.
 */
public class CacheHitInfo {
    public String type;
    public String usingKey;
    public long hitCacheSize;
}
