/*
 * Fans each event callback out to child listeners in insertion order. The list is a
 * CopyOnWriteArrayList, so each loop walks a snapshot: listeners added during dispatch miss the
 * current event, and adding from another thread does not throw ConcurrentModificationException. An
 * exception from one child stops delivery to the ones after it.
 */
package com.bytedance.listener;

import com.bytedance.event.EventContext;
import com.bytedance.event.EventInfo;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 把每个事件依次分发给所有已添加的监听器
 */
public final class CompositeEventListener extends EventListener {

    /**
     * Public and reassignable; swapping in another list type loses snapshot iteration.
     */
    public List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public void add(EventListener listener) {
        // Null listeners are ignored rather than stored.
        if (listener == null) {
            return;
        }
        listeners.add(listener);
    }

    public CompositeEventListener(EventListener... listeners) {
        // A null varargs array leaves the list empty, but null elements inside a non-null array
        // are stored, which is why every dispatch loop skips nulls.
        if (listeners == null) {
            return;
        }
        this.listeners.addAll(Arrays.asList(listeners));
    }

    /**
     * The base class's final start forwards here, so firing start on the composite reaches every
     * child.
     */
    @Override
    public <T> void onStart(EventContext<T> eventContext, EventInfo eventInfo) {
        for (EventListener listener : listeners) {
            // Skips nulls the constructor may have stored.
            if (listener == null) {
                continue;
            }
            listener.onStart(eventContext, eventInfo);
        }
    }

    @Override
    public <T> void onSuccess(EventContext<T> eventContext, EventInfo eventInfo) {
        for (EventListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onSuccess(eventContext, eventInfo);
        }
    }

    @Override
    public <T> void onFinish(EventContext<T> eventContext, EventInfo eventInfo) {
        for (EventListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onFinish(eventContext, eventInfo);
        }
    }

    @Override
    public <T> void onCancel(EventContext<T> eventContext, EventInfo eventInfo, Throwable wrapped) {
        // Same order and null skipping as onStart; the Throwable goes to each child unchanged.
        for (EventListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onCancel(eventContext, eventInfo, wrapped);
        }
    }

    @Override
    public <T> void onError(EventContext<T> eventContext, EventInfo eventInfo, Throwable wrapped) {
        for (EventListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onError(eventContext, eventInfo, wrapped);
        }
    }

    @Override
    public <T> void onFailed(EventContext<T> eventContext, EventInfo eventInfo, Throwable wrapped) {
        for (EventListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onFailed(eventContext, eventInfo, wrapped);
        }
    }

}
