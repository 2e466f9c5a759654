package com.bytedance.ug.sdk.deeplink.util;

import com.bytedance.ug.sdk.deeplink.monitor.MonitorReporter;

import org.json.JSONObject;

public final class MonitorUtils {
    private MonitorUtils() {
    }

    /** Reports how an app link's redirect request went: its status code, duration and timeout. */
    public static void reportRedirectResult(int statusCode, long duration, int timeout) {
        JSONObject category = new JSONObject();
        JsonUtils.put(category, "status_code", statusCode);
        JSONObject metric = new JSONObject();
        JsonUtils.put(metric, "duration", duration);
        JsonUtils.put(metric, "timeout", timeout);
        MonitorReporter.reportEvent("ug_deeplink_redirect_result", category, metric, null);
    }
}
