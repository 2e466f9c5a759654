package com.bytedance.ug.sdk.deeplink.monitor;

import org.json.JSONObject;

/**
 * A monitor event reported before the monitor started; sent when it starts.
 */
public class PendingMonitorEvent {
    public final String eventName;
    public final int status;
    public final JSONObject metrics;
    public final JSONObject params;
    public boolean pending;

    public PendingMonitorEvent(String eventName, int status, JSONObject metrics, JSONObject params, boolean pending) {
        this.eventName = eventName;
        this.status = status;
        this.metrics = metrics;
        this.params = params;
        this.pending = pending;
    }
}
