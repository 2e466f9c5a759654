/*
 * Describes a request-driven state source by how a request becomes a cache key and how a response
 * becomes the cached value, and defines the cache entry the registry stores for such a subject.
 * That entry forwards each state update to its own StateEmitter, which republishes it on a
 * serialized PublishSubject.
 */
package com.bytedance.jedi.request;

import com.bytedance.jedi.cache.WeakSubjectEntry;
import com.bytedance.jedi.state.StateEmitter;
import com.bytedance.jedi.state.StateObserver;
import com.bytedance.jedi.state.StateSource;
import com.bytedance.jedi.state.StateUpdater;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public interface RequestSubject<K, V, REQ, RESP> extends StateSource<Pair<? extends K, ? extends V>> {
    /**
     * Shared singleton exposed as the interface's companion.
     */
    public static final RequestAdapterFactory Companion = RequestAdapterFactory.INSTANCE;

    /**
     * Returning null makes bindResponse skip caching for that response.
     */
    V mapResponse(REQ req, RESP resp);

    /**
     * Key paired with the mapped value in each cached state.
     */
    K keyOf(REQ req);

    @Metadata
    public static final class RequestAdapterFactory {
        public static final RequestAdapterFactory INSTANCE = new RequestAdapterFactory();

        @Metadata
        public static final class RequestCacheEntry<K, V, REQ, RESP> extends WeakSubjectEntry<K, V> implements StateObserver {
            public final StateEmitter emitter;

            @Override
            public void onState(StateUpdater newState) {
                this.emitter.onState(newState);
            }

            public RequestCacheEntry(RequestSubject<K, V, REQ, RESP> subject) {
                // Casting through raw StateSource drops the wildcard Pair type to fit Pair<K, V>;
                // the cast is unchecked at runtime.
                super((StateSource<Pair<K, V>>) (StateSource) subject);
                this.emitter = new StateEmitter<>((StateSource<Pair<K, V>>) (StateSource) subject);
            }
        }
    }
}
