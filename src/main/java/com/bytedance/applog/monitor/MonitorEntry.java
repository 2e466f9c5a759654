/*
 * Wraps one serialized monitor counter as a JSON object, with a fixed tag string.
 */
package com.bytedance.applog.monitor;

import org.json.JSONObject;

/**
 * 类说明:
 *
 * <pre>
 *  监控数据条目
 * </pre>
 */

public class MonitorEntry {
    public String TAG = "applog_trace";
    public JSONObject data;

    public MonitorEntry(JSONObject data) {
        this.data = data;
    }

}
