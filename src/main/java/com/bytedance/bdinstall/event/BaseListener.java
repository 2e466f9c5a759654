/*
 * Holds the wrapped callback that concrete listeners forward events to.
 */
package com.bytedance.bdinstall.event;

public abstract class BaseListener<Event, Listener> implements EventListener<Event> {
    public final Listener listener;

    public BaseListener(Listener listener) {
        this.listener = listener;
    }
}
