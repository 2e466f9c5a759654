package com.bytedance.ruleengine;

import org.json.JSONObject;

/**
 * Host hook of the rule engine's expression parser: receives its monitor events and log lines.
 */
public interface ParseListener {
    void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extra);

    void log(String tag, String message, Throwable throwable, int level);
}
