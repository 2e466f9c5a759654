package com.bytedance.bus.host;

import com.bytedance.bus.store.Extendable;

import java.util.ArrayList;
import java.util.List;

/**
 * The things attached to one host, in the order they were attached.
 */
public class ExtendableContext {
    private final List<Extendable> attached = new ArrayList<>();

    public synchronized void attach(Extendable extendable) {
        if (!attached.contains(extendable)) {
            attached.add(extendable);
        }
    }

    public synchronized List<Extendable> getAttached() {
        return new ArrayList<>(attached);
    }
}
