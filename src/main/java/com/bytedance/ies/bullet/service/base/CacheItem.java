package com.bytedance.ies.bullet.service.base;

/**
 * A pre-rendered page kept in the pre-render cache, as pre-render listeners are told of it.
 */
public interface CacheItem {
}
