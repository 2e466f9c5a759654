/*
 * Implements StateStore by forwarding getState, setState and getStates unchanged to the wrapped
 * store, so reads, updates and the state stream all come from the delegate.
 */
package com.bytedance.jedi.arch.internal;

import io.reactivex.Observable;

import com.bytedance.jedi.arch.StateStore;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public final class DelegatingState<S> implements StateStore<S> {
    public final StateStore<S> delegate;

    public DelegatingState(StateStore<S> delegate) {
        this.delegate = delegate;
    }

    @Override
    public S getState() {
        return this.delegate.getState();
    }

    @Override
    public void setState(Function1<? super S, ? extends S> block) {
        this.delegate.setState(block);
    }

    @Override
    public Observable<S> getStates() {
        return this.delegate.getStates();
    }
}
