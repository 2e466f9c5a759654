/*
 * Republishes each received state update on a PublishSubject and keeps the source it was built
 * for.
 */
package com.bytedance.jedi.state;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class StateEmitter<K, V> implements StateObserver {
    public final StateSource<Pair<K, V>> source;
    public final Subject<StateUpdater<Pair<K, V>>> subject;

    @Override
    public void onState(StateUpdater newState) {
        subject.onNext(newState);
    }

    public StateEmitter(StateSource<Pair<K, V>> stateSource) {
        this.source = stateSource;
        // toSerialized serializes concurrent onNext calls; a PublishSubject only delivers to
        // observers already subscribed, so earlier updates are not replayed.
        this.subject = PublishSubject.<StateUpdater<Pair<K, V>>>create().toSerialized();
    }
}
