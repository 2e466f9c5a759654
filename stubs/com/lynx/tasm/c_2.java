// Stand-in for the Lynx engine (the Lynx renderer is not served): sends the events of a page's UI
// elements to the listeners the host registered.
package com.lynx.tasm;

import com.lynx.tasm.c.b_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class c_2 {
    /** Receives each event a UI element sends. */
    public interface Listener {
        void onEvent(b_2 event);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Sends an event. */
    public void a(b_2 event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
