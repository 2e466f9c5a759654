/*
 * Keeps one cache per request subject in a static WeakHashMap keyed by the subject and builds each
 * missing entry through RequestCaches.
 */
package com.bytedance.jedi.cache;

import java.util.Map;
import java.util.WeakHashMap;

import com.bytedance.jedi.request.RequestCaches;
import com.bytedance.jedi.request.RequestSubject;
import com.bytedance.jedi.state.StateSource;

import kotlin.Metadata;
import kotlin.TypeCastException;

@Metadata
public final class SubjectCacheRegistry {
    /**
     * Keys are held weakly and matched by the source's equals and hashCode.
     */
    public static final Map<StateSource<?>, StateCache<?, ?>> caches = new WeakHashMap<>();

    public static final Map<StateSource<?>, StateCache<?, ?>> getCaches() {
        return caches;
    }

    // Weakly keyed per subject; the cache entry is created on first use
    public static final <K, V, REQ, RESP> StateCache<K, V> getOrCreate(RequestSubject<K, V, REQ, RESP> subject) {
        // Raw cast: the stored value is handed back as StateCache<K, V> with no check of its type
        // arguments.
        StateCache cache = (StateCache) getCaches().get(subject);
        if (cache == null) {
            // The new entry is stored before returning, so later lookups for the same subject
            // reuse it.
            cache = RequestCaches.create(subject);
            getCaches().put(subject, cache);
        }
        if (cache == null) {
            throw new TypeCastException("null cannot be cast to non-null type");
        }
        return cache;
    }
}
