// Stand-in for the maker's UI-state library (com.bytedance.n): the view model of a state with a
// view. c() gives the initial state, b(reducer) replaces the state. It is a lifecycle owner that
// lives until the view model is cleared.
package com.bytedance.n;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.bytedance.jedi.arch.JediViewModel;
import com.bytedance.jedi.arch.State;

import kotlin.jvm.functions.Function1;

public abstract class a_2<S extends e> extends JediViewModel<S> implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public a_2() {
        this.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    public abstract State c();

    @Override
    @SuppressWarnings("unchecked")
    protected S createInitialState() {
        return (S) c();
    }

    public final void b(Function1<? super S, ? extends S> reducer) {
        setState(reducer);
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    @Override
    protected void onCleared() {
        this.lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        super.onCleared();
    }
}
