package com.ss.engine;

/**
 * Told how much of a source was found in the media cache when it is opened.
 */
public interface CacheHitListener {
    void onCacheHit(CacheHitInfo info);
}
