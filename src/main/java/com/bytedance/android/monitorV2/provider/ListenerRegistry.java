/*
 * Collects listeners in a synchronized Vector that subclasses inherit; listeners are appended,
 * duplicates included.
 */
package com.bytedance.android.monitorV2.provider;

import java.util.Vector;

public abstract class ListenerRegistry {
    public Vector<EventMarker> listeners;

    public ListenerRegistry() {
        listeners = new Vector<>();
    }

    public void addListener(EventMarker listener) {
        listeners.add(listener);
    }
}
