/*
 * Receiver of state updates, implemented by the emitter and the request cache entry.
 */
package com.bytedance.jedi.state;

import kotlin.Metadata;

@Metadata
public interface StateObserver<T> {
    void onState(StateUpdater<T> stateUpdater);
}
