package com.bytedance.ug.sdk.luckydog.base;

import com.bytedance.ug.sdk.luckydog.cache.CacheListener;

/**
 * Registered with ServiceManager once the SDK has initialized; its presence tells other modules
 * that the SDK is up.
 */
public class LuckyDogServiceImpl implements CacheListener {
}
