/*
 * Factory the registry calls to build a subject's cache entry; each call returns a new
 * RequestCacheEntry.
 */
package com.bytedance.jedi.request;

import com.bytedance.jedi.cache.StateCache;

import kotlin.Metadata;

@Metadata
public final class RequestCaches {
    public static final <K, V, REQ, RESP> StateCache<K, V> create(RequestSubject<K, V, REQ, RESP> subject) {
        return new RequestSubject.RequestAdapterFactory.RequestCacheEntry<>(subject);
    }
}
