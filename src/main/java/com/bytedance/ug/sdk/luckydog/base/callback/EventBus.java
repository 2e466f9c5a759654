/*
 * Routes each posted object to the callbacks registered for its exact class, across the whole
 * process. Subscribing, unsubscribing and posting all run on the main thread: a call from any
 * other thread re-posts itself through mainHandler and returns at once, so its effect happens
 * later. Callbacks are grouped by the event type read from their generic interface. A callback
 * tied to a LifecycleOwner is removed when that owner is destroyed, and an inner map that becomes
 * empty is dropped from listenersByType.
 */
package com.bytedance.ug.sdk.luckydog.base.callback;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class EventBus {
    /**
     * Value stored for every callback entry; the inner maps act as sets, so only their keys are
     * read.
     */
    public static final Object LOCK = new Object();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps an event type to its callbacks; since each callback is a key, it appears at most once
     * per type.
     */
    public static final ConcurrentHashMap<Type, ConcurrentHashMap<EventCallback, Object>> listenersByType = new ConcurrentHashMap<>();

    public static <EVENT> void subscribe(EventCallback<EVENT> eventEventCallback) {
        // With no lifecycle owner the callback stays registered until unsubscribe is called.
        subscribe(null, eventEventCallback);
    }

    public static <EVENT> void unsubscribe(final EventCallback<EVENT> eventEventCallback) {
        if (eventEventCallback != null) {
            // Off the main thread the removal is deferred, so the callback can still receive
            // events until the posted removal runs.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(new Runnable() {
                    public void run() {
                        EventBus.unsubscribe(eventEventCallback);
                    }
                });
                return;
            }
            // the event type is the first type argument of the callback's first interface
            Type type = ((ParameterizedType) eventEventCallback.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
            ConcurrentHashMap<EventCallback, Object> concurrentHashMap = listenersByType.get(type);
            if (concurrentHashMap != null) {
                concurrentHashMap.remove(eventEventCallback);
                // Dropping the empty map lets a later subscribe for the same type start with a
                // fresh one.
                if (concurrentHashMap.isEmpty()) {
                    listenersByType.remove(type);
                }
            }
        }
    }

    public static <EVENT> void subscribe(final LifecycleOwner lifecycleOwner, final EventCallback<EVENT> eventEventCallback) {
        if (eventEventCallback != null) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(new Runnable() {
                    public void run() {
                        EventBus.subscribe(lifecycleOwner, eventEventCallback);
                    }
                });
                return;
            }
            try {
                final Type type = ((ParameterizedType) eventEventCallback.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
                ConcurrentHashMap<EventCallback, Object> concurrentHashMap = listenersByType.get(type);
                // The get-then-put is not atomic, but every path reaches it on the main thread, so
                // two maps cannot be created for one type at once.
                if (concurrentHashMap == null) {
                    ConcurrentHashMap<EventCallback, Object> concurrentHashMap2 = new ConcurrentHashMap<>();
                    concurrentHashMap = concurrentHashMap2;
                    listenersByType.put(type, concurrentHashMap2);
                }
                // Subscribing the same callback again only overwrites its entry, so it is still
                // called once per post.
                concurrentHashMap.put(eventEventCallback, LOCK);
                if (lifecycleOwner != null) {
                    final ConcurrentHashMap<EventCallback, Object> listeners = concurrentHashMap;
                    // drop the callback once its owner is destroyed
                    lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {
                        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                        public void onDestroy() {
                            listeners.remove(eventEventCallback);
                            if (listeners.isEmpty()) {
                                // The two-argument remove deletes the type only while it still
                                // maps to this captured map, so a newer map made after an
                                // unsubscribe is left alone.
                                EventBus.listenersByType.remove(type, listeners);
                            }
                        }
                    });
                }
            } catch (Throwable th) {
            }
        }
    }

    public static <Event> void post(final Event event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                public void run() {
                    EventBus.post(event);
                }
            });
            return;
        }
        // Lookup uses the exact runtime class, so an event of a subclass does not reach callbacks
        // subscribed for its superclass, and a null event throws NullPointerException.
        ConcurrentHashMap<EventCallback, Object> concurrentHashMap = listenersByType.get(event.getClass());
        if (concurrentHashMap != null) {
            // Iterators of ConcurrentHashMap do not fail on concurrent change, so a callback may
            // unsubscribe itself while it is being called.
            Iterator<EventCallback> iterator = concurrentHashMap.keySet().iterator();
            while (iterator.hasNext()) {
                EventCallback next = iterator.next();
                if (next != null) {
                    next.onCall(event);
                }
            }
        }
    }
}
