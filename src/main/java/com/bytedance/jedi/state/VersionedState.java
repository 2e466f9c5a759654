package com.bytedance.jedi.state;

import java.util.LinkedHashSet;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class VersionedState<T> implements StateUpdater<T> {
    public static final VersionedStateFactory Companion = new VersionedStateFactory(null);
    public T value;
    /**
     * Source and long pairs kept in insertion order, and carried over to every changed copy.
     */
    public final LinkedHashSet<Pair<StateSource<?>, Long>> versions;

    @Override
    public <V> StateUpdater<V> withValue(V newState) {
        StateUpdater updater;
        // When Intrinsics.areEqual accepts the pair, this same instance is returned and no copy is made.
        if (Intrinsics.areEqual(this.value, newState)) {
            updater = this;
        } else {
            // Copy the version records into a fresh set for the new value
            int size = versions.size();
            Pair[] pairs = new Pair[size];
            for (int i = 0; i < size; i++) {
                ((Object[]) pairs)[i] = CollectionsKt.elementAt(versions, i);
            }
            LinkedHashSet set = SetsKt.linkedSetOf(pairs);
            updater = new VersionedState<>(newState, set);
        }
        return updater;
    }

    public VersionedState(T value, LinkedHashSet<Pair<StateSource<?>, Long>> versions) {
        this.value = value;
        this.versions = versions;
    }

    /**
     * The DefaultConstructorMarker argument only selects this overload and is never stored.
     */
    public VersionedState(Object value, LinkedHashSet versions, DefaultConstructorMarker marker) {
        this((T) value, versions);
    }

    @Metadata
    public static final class VersionedStateFactory {
        public VersionedStateFactory() {
        }

        public VersionedStateFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Delegates to source.withValue, so a changed value keeps the version records of source.
         */
        public final <T> StateUpdater<T> update(T state, StateUpdater<?> source) {
            return source.withValue(state);
        }

        // Default-argument form of update: bit 2 in the mask means no source was given, so an empty one is made
        public static StateUpdater update$default(VersionedStateFactory factory, Object state, StateUpdater source, int mask, Object marker) {
            if ((mask & 2) != 0) {
                LinkedHashSet set = new LinkedHashSet<>();
                // The new source already holds the same state, and update then passes that same
                // state to its withValue.
                source = new VersionedState<>(state, set, null);
            }
            return factory.update(state, source);
        }
    }
}
