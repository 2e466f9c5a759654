/*
 * Keeps a process-wide map from cache name to writer, so code can register a writer once and look
 * it up by name later.
 */
package com.ss.ugc.effectplatform.cache;

import base.foundation.collections.SharedMap;
import com.ss.ugc.effectplatform.util.TextUtils;

import kotlin.Metadata;

@Metadata
public final class CacheRegistry {
    public static final CacheRegistry INSTANCE = new CacheRegistry();
    public static SharedMap<String, CacheWriter> caches = new SharedMap<>(true);

    public final CacheWriter getCache(String name) {
        // An empty name returns null without touching the map.
        if (TextUtils.INSTANCE.isEmpty(name)) {
            return null;
        }
        // An unknown name also yields null.
        return caches.containsKey(name) ? caches.get(name) : (CacheWriter) null;
    }

    public final void putCache(String name, CacheWriter cacheWriter) {
        caches.put(name, cacheWriter);
    }
}
