package com.bytedance.jedi.state;

import c.a.l.b_2;
import c.a.l.d_2;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class StateEmitter<K, V> implements StateObserver {
    /**
     * Held strongly, unlike the weak reference kept by WeakSubjectEntry.
     */
    public final StateSource<Pair<K, V>> source;
    public final d_2<StateUpdater<Pair<K, V>>> subject;

    @Override
    public void onState(StateUpdater newState) {
        // Every state is forwarded in call order without filtering, repeats included.
        subject.onNext(newState);
    }

    public StateEmitter(StateSource<Pair<K, V>> stateSource) {
        this.source = stateSource;
        this.subject = b_2.<StateUpdater<Pair<K, V>>>m().p();
    }
}
