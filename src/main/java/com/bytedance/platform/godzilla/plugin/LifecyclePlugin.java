package com.bytedance.platform.godzilla.plugin;

/**
 * A plugin told of every event; it may leave a deferred plugin for Godzilla to take.
 */
public abstract class LifecyclePlugin extends Plugin2 {
    public DeferredPlugin deferredPlugin;

    public abstract void onEvent(EventType event);

    @Override
    public void start() {
        onEvent(getEventType());
    }
}
