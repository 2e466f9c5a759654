package com.bytedance.apm;

import com.bytedance.apm.internal.ApmDelegate;

import org.json.JSONObject;

/**
 * The APM's public entry for custom events.
 */
public final class ApmAgent {
    private ApmAgent() {
    }

    public static void monitorEvent(String event, JSONObject log) {
        ApmDelegate.getInstance().monitorEvent(event, log);
    }
}
