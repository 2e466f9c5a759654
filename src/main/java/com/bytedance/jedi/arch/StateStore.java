/*
 * Reads, replaces through a function of the current state, and observes a state.
 */
package com.bytedance.jedi.arch;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

public interface StateStore<S> {
    S getState();

    void setState(Function1<? super S, ? extends S> block);

    Observable<S> getStates();
}
