/*
 * A base class that makes a logic object its own LifecycleOwner and drives a LifecycleRegistry by
 * hand. Each of the six methods forwards one Lifecycle event through handleLifecycleEvent, which
 * moves the registry to the state that follows that event. Observers added through getLifecycle()
 * track these calls, so callers should invoke them in lifecycle order: create, start, resume,
 * pause, stop, destroy.
 */
package com.bytedance.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.Metadata;

@Metadata
public abstract class LifecycleLogic<T extends AlsLogic> implements LifecycleOwner {
    /**
     * Created with this object as owner; it stays INITIALIZED until create() is called.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public abstract T getLogic();

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    public void start() {
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    public void stop() {
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    public void pause() {
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    public void resume() {
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    /**
     * Callers must catch or declare IllegalAccessException, and subclasses that override this may
     * throw it.
     */
    public void destroy() throws IllegalAccessException {
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    public void create() {
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }
}
