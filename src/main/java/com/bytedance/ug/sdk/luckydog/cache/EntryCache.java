/*
 * Groups CacheItem records under string keys, each item holding two long bounds and a name; the
 * constructor keeps the caller's map reference without copying it.
 */
package com.bytedance.ug.sdk.luckydog.cache;

import java.util.List;
import java.util.Map;

public class EntryCache {
    final public Map<String, List<CacheItem>> entries;

    public EntryCache(Map<String, List<CacheItem>> entries) {
        this.entries = entries;
    }

    public static final class CacheItem {
        final public long startMs;
        final public long endMs;
        final public String name;

        public CacheItem(long startMs, long endMs, String name) {
            this.startMs = startMs;
            this.endMs = endMs;
            this.name = name;
        }
    }
}
