package com.bytedance.ug.sdk.luckydog.api.monitor;

import org.json.JSONObject;

/**
 * One monitor record of the SDK: name, status and the category, metric, duration and extra JSON.
 */
public class MonitorEvent {
    public String eventName;
    public int status;
    public JSONObject category;
    public JSONObject duration;
    public JSONObject logExtra;
    public JSONObject metric;
}
