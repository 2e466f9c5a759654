package com.bytedance.platform.godzilla.plugin;

import android.app.Application;

/**
 * A unit that Godzilla attaches when it is built and starts on its event.
 */
public abstract class Plugin2 {
    public Application application;

    public abstract String getName();

    public EventType getEventType() {
        return EventType.IMMEDIATE;
    }

    public void attach(Application application) {
        this.application = application;
    }

    public abstract void start();
}
