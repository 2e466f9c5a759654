// Stands for the data-guard SDK's cache invalidation: keeps the holders registered per cache type
// and tells them when that type is invalidated (no server here asks for an invalidation).
package com.bytedance.mt.dataguard.cacheinvalidate;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CacheInvalidateManager {
    private static final Map<CacheType, List<CacheInvalidateListener>> LISTENERS = new ConcurrentHashMap<>();

    private CacheInvalidateManager() {
    }

    public static void register(CacheType type, CacheInvalidateListener listener) {
        List<CacheInvalidateListener> listeners = LISTENERS.computeIfAbsent(type, key -> new CopyOnWriteArrayList<>());
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void invalidate(CacheType type) {
        List<CacheInvalidateListener> listeners = LISTENERS.get(type);
        if (listeners != null) {
            for (CacheInvalidateListener listener : listeners) {
                listener.onCacheInvalidate(type);
            }
        }
    }
}
