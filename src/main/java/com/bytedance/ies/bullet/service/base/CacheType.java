package com.bytedance.ies.bullet.service.base;

/**
 * How a cached page session was made: rendered ahead of use, or kept from an earlier use.
 */
public enum CacheType {
    PRE_RENDER,
    REUSE
}
