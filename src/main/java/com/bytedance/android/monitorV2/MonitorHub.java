package com.bytedance.android.monitorV2;

import com.bytedance.android.monitorV2.listener.EventListener;

/**
 * The monitor's hub: the listener each event reports its steps to. The app adds no listener of its
 * own, so the steps are heard by none.
 */
public final class MonitorHub {
    public static final MonitorHub INSTANCE = new MonitorHub();

    private final EventListener listener = new EventListener() {
    };

    private MonitorHub() {
    }

    public EventListener getListener() {
        return listener;
    }
}
