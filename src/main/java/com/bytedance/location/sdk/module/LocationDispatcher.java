/*
 * Keeps a list of LocationListener2s without duplicates and fans each result out to them, posting
 * one task per listener onto the main executor. The copy-on-write list lets listeners be added or
 * removed while a notify loop runs; that loop walks the list as it stood when the loop began.
 */
package com.bytedance.location.sdk.module;

import com.bytedance.location.sdk.base.executor.AppExecutors2;
import com.bytedance.location.sdk.client.ByteResult;
import com.bytedance.location.sdk.client.LocationData;
import com.bytedance.location.sdk.client.LocationListener2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each locate outcome to every registered listener on the main thread.
 */
public class LocationDispatcher {
    private final AppExecutors2 executors;
    private final List<LocationListener2> listeners = new CopyOnWriteArrayList<>();

    public LocationDispatcher(AppExecutors2 executors) {
        this.executors = executors;
    }

    public void addListener(LocationListener2 listener) {
        // Null and repeated listeners are ignored, so a listener is posted each result once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LocationListener2 listener) {
        listeners.remove(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    public void notifyLocationChanged(final ByteResult result, final LocationData location) {
        for (final LocationListener2 listener : listeners) {
            // Every listener receives the same result and location objects.
            executors.mainExecutor.execute(() -> listener.onLocationChanged(result, location));
        }
    }
}
