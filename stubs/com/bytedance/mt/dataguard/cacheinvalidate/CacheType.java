// Stands for the data-guard SDK's cache invalidation: the kinds of cached data it can invalidate.
package com.bytedance.mt.dataguard.cacheinvalidate;

public enum CacheType {
    FEED_VIDEO
}
