/*
 * Delivers events to listeners keyed by event type, and remembers the latest event of each type
 * for late registrants. post moves onto MainThreadHelper's looper if needed, records the event as
 * sticky and calls each listener registered for the event's exact runtime class. register derives
 * the key from the listener's declared generic interface and adds the listener under the lock. It
 * can then schedule the current sticky event for that listener.
 */
package com.bytedance.bdinstall.event;

import android.os.Looper;

import com.bytedance.bdinstall.MainThreadHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class EventBus {
    /**
     * Guards the get-then-put on subscribersByType, so two threads can't each create a Subscribers
     * for one type and lose listeners.
     */
    public static final Object lock = new Object();
    /**
     * Shared dummy value, needed because ConcurrentHashMap rejects null values, which lets these
     * maps serve as concurrent sets.
     */
    public static final Object placeholder = new Object();

    public static final ConcurrentHashMap<Type, Subscribers> subscribersByType = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<BaseListener, Object> listeners = new ConcurrentHashMap<>();

    public static class Subscribers {
        public Object stickyEvent;
        public ConcurrentHashMap<EventListener, Object> listeners = new ConcurrentHashMap<>();

        public Set<EventListener> getListeners() {
            return listeners.keySet();
        }

        private Subscribers() {
        }

        public void addListener(EventListener listener, Object placeholder) {
            listeners.put(listener, placeholder);
        }
    }

    public static <Event> void post(final Event event) {
        if (Looper.myLooper() != MainThreadHelper.getLooper()) {
            MainThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    post(event);
                }
            });

            return;
        }

        Subscribers subscribers;
        synchronized (lock) {
            // Lookup is by exact class, so a subclass event reaches only listeners keyed to that
            // subclass.
            subscribers = subscribersByType.get(event.getClass());
            if (subscribers == null) {
                subscribers = new Subscribers();
                subscribersByType.put(event.getClass(), subscribers);
            }
        }

        subscribers.stickyEvent = event;

        // The key-set view is weakly consistent, so a listener registering during this loop causes
        // no ConcurrentModificationException.
        for (EventListener listener : subscribers.getListeners()) {
            if (listener != null) {
                listener.onEvent(event);
            }
        }
    }

    public static <EVENT> void register(boolean sticky, final EventListener<EVENT> listener) {
        if (listener == null) {
            return;
        }

        // The listener's class must itself declare a parameterized interface first, as AbListener
        // does with EventListener<AbEvent>. Its first type argument, here AbEvent.class, becomes
        // the key that post later matches against event.getClass().
        ParameterizedType type = (ParameterizedType) listener.getClass().getGenericInterfaces()[0];
        Type actualType = type.getActualTypeArguments()[0];

        synchronized (lock) {
            Subscribers subscribers = subscribersByType.get(actualType);
            if (subscribers == null) {
                subscribers = new Subscribers();
                subscribersByType.put(actualType, subscribers);
            }
            subscribers.addListener(listener, EventBus.placeholder);

            if (listener instanceof BaseListener) {
                EventBus.listeners.put((BaseListener) listener, EventBus.placeholder);
            }

            if (sticky && subscribers.stickyEvent != null) {
                deliverSticky(listener, subscribers, subscribers.stickyEvent);
            }
        }
    }

    public static <EVENT> void deliverSticky(final EventListener<EVENT> listener,
                                             final Subscribers subscribers,
                                             final Object event) {
        // Delivery is posted even on the main thread, and runs only if the listener is still
        // registered and the event is still the latest sticky one then.
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener l : subscribers.getListeners()) {
                    // The identity check skips an event that a later post has replaced, since that
                    // post already reached this listener through its own loop.
                    if (listener == l && subscribers.stickyEvent == event) {
                        listener.onEvent((EVENT) event);
                        break;
                    }
                }
            }
        });
    }
}
