/*
 * Base for cache entries that refer to their state source only through a weak reference, so the
 * entry alone does not keep the source reachable.
 */
package com.bytedance.jedi.cache;

import java.lang.ref.WeakReference;

import com.bytedance.jedi.state.StateSource;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public abstract class WeakSubjectEntry<K, V> implements StateCache<K, V> {
    public final WeakReference<StateSource<Pair<K, V>>> subjectRef;

    public WeakSubjectEntry(StateSource<Pair<K, V>> stateSource) {
        this.subjectRef = new WeakReference<>(stateSource);
    }
}
