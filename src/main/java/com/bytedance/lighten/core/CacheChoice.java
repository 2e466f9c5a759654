package com.bytedance.lighten.core;

/**
 * Which disk cache a request reads and writes: the main one, the small-image one, or a custom one
 * named by the request.
 */
public enum CacheChoice {
    DEFAULT,
    SMALL,
    CUSTOM
}
