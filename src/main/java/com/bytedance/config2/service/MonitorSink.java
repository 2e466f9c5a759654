package com.bytedance.config2.service;

import org.json.JSONObject;

/**
 * Where the config SDK reports its monitor metrics; the host supplies it.
 */
public interface MonitorSink {
    void reportMonitor(String metricName, JSONObject dimensions, JSONObject metrics, JSONObject services);
}
