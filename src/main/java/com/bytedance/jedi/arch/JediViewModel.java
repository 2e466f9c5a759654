package com.bytedance.jedi.arch;

import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import kotlin.jvm.functions.Function1;

/**
 * Holds the state of a screen. The initial state is made on first access; setState replaces it
 * and notifies the subscribers of getStates(), which see the current state first.
 */
public abstract class JediViewModel<S extends State> extends ViewModel implements StateStore<S> {
    private BehaviorSubject<S> states;

    protected abstract S createInitialState();

    private synchronized BehaviorSubject<S> states() {
        if (this.states == null) {
            this.states = BehaviorSubject.createDefault(createInitialState());
        }
        return this.states;
    }

    @Override
    public S getState() {
        return states().getValue();
    }

    /**
     * A new state equal to the current one notifies no one.
     */
    @Override
    public synchronized void setState(Function1<? super S, ? extends S> block) {
        S current = getState();
        S next = block.invoke(current);
        if (!next.equals(current)) {
            states().onNext(next);
        }
    }

    @Override
    public Observable<S> getStates() {
        Subject<S> subject = states();
        return subject.hide();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (this.states != null) {
            this.states.onComplete();
        }
    }
}
