package com.bytedance.android.monitorV2;

import com.bytedance.android.monitorV2.event.HybridEvent;
import com.bytedance.android.monitorV2.listener.EventListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The monitor's hub: the event listeners the host adds, and the one listener events report to,
 * which passes each step on to all of them.
 */
public final class MonitorHub {
    public static final MonitorHub INSTANCE = new MonitorHub();

    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

    private final EventListener dispatcher = new EventListener() {
        @Override
        public void onEventCreated(HybridEvent event) {
            for (EventListener listener : listeners) {
                listener.onEventCreated(event);
            }
        }

        @Override
        public void onEventSampled(HybridEvent event) {
            for (EventListener listener : listeners) {
                listener.onEventSampled(event);
            }
        }

        @Override
        public void onEventUploaded(HybridEvent event) {
            for (EventListener listener : listeners) {
                listener.onEventUploaded(event);
            }
        }

        @Override
        public void onEventTerminated(HybridEvent event) {
            for (EventListener listener : listeners) {
                listener.onEventTerminated(event);
            }
        }
    };

    private MonitorHub() {
    }

    public void addListener(EventListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public EventListener getListener() {
        return dispatcher;
    }
}
