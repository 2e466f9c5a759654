package com.bytedance.config2.service;

import org.json.JSONObject;

/**
 * Where the config SDK sends its analytics events; the host supplies it.
 */
public interface AppLogSink {
    void sendEvent(String eventName, JSONObject params);
}
