package com.bytedance.bdlocation.monitor;

import org.json.JSONObject;

/**
 * Receives the SDK's monitor events.
 */
public interface IMonitor {
    void monitorStatusAndEvent(String serviceName, int status, JSONObject duration, JSONObject category, JSONObject extra);
}
