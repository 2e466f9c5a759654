// Stands for the data-guard SDK's cache invalidation: a holder of cached data, told when its
// cache type is invalidated.
package com.bytedance.mt.dataguard.cacheinvalidate;

public interface CacheInvalidateListener {
    /** The cached data of this type is no longer valid; the holder drops what it keeps. */
    default void onCacheInvalidate(CacheType type) {
    }
}
