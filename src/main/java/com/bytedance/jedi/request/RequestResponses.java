/*
 * Adds a side effect to a response stream: each item is mapped through the subject and, if the
 * result is non-null, paired with the request's key and sent to the subject's cache as a fresh
 * VersionedState.
 */
package com.bytedance.jedi.request;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import com.bytedance.jedi.cache.StateCache;
import com.bytedance.jedi.cache.SubjectCacheRegistry;
import com.bytedance.jedi.state.StateObserver;
import com.bytedance.jedi.state.VersionedState;

import kotlin.Metadata;
import kotlin.TuplesKt;

@Metadata
public final class RequestResponses {
    // Pushes every mapped, non-null response into the subject's cache as a new state
    public static final <K, V, REQ, RESP> Observable<RESP> bindResponse(final RequestSubject<K, V, REQ, RESP> subject, final REQ req, Observable<RESP> observable) {
        // doOnNext leaves items unchanged, so subscribers still get raw responses; nothing is
        // cached until the stream is subscribed.
        return observable.doOnNext(new Consumer<RESP>() {
            @Override
            public final void accept(RESP it) {
                Object mapped = subject.mapResponse(req, it);
                if (mapped != null) {
                    StateCache cache = SubjectCacheRegistry.getOrCreate(subject);
                    // Caches that are not StateObservers are skipped; RequestCaches only creates
                    // RequestCacheEntry, which is one.
                    StateObserver stateObserver = (StateObserver) (!(cache instanceof StateObserver) ? null : cache);
                    if (stateObserver != null) {
                        // Mask 2 selects the default source, so update$default builds a
                        // VersionedState with an empty version set holding Pair(key, mapped).
                        stateObserver.onState(VersionedState.VersionedStateFactory.update$default(VersionedState.Companion,
                                TuplesKt.to(subject.keyOf(req), mapped), null, 2, null));
                    }
                }
            }
        });

    }
}
