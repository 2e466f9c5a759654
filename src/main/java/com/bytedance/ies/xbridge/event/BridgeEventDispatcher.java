package com.bytedance.ies.xbridge.event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands each dispatched event to the subscribers registered for its name, on the main thread, in
 * the order they registered. A subscriber registered twice for one name gets the event once.
 */
public final class BridgeEventDispatcher {
    private static final Map<String, List<BridgeEventSubscriber>> subscribers = new HashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BridgeEventDispatcher() {
    }

    public static void register(String eventName, BridgeEventSubscriber subscriber) {
        synchronized (subscribers) {
            List<BridgeEventSubscriber> list = subscribers.get(eventName);
            if (list == null) {
                list = new ArrayList<>();
                subscribers.put(eventName, list);
            }
            if (!list.contains(subscriber)) {
                list.add(subscriber);
            }
        }
    }

    public static void unregister(String eventName, BridgeEventSubscriber subscriber) {
        synchronized (subscribers) {
            List<BridgeEventSubscriber> list = subscribers.get(eventName);
            if (list != null) {
                list.remove(subscriber);
                if (list.isEmpty()) {
                    subscribers.remove(eventName);
                }
            }
        }
    }

    /**
     * Subscribers that register or unregister while the event goes out are taken into account
     * from the next event on.
     */
    public static void dispatch(final BridgeEvent event) {
        final List<BridgeEventSubscriber> targets;
        synchronized (subscribers) {
            List<BridgeEventSubscriber> list = subscribers.get(event.eventName);
            if (list == null) {
                return;
            }
            targets = new ArrayList<>(list);
        }
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                for (BridgeEventSubscriber subscriber : targets) {
                    subscriber.onEvent(event);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            mainHandler.post(deliver);
        }
    }
}
