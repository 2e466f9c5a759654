package com.ss.android.ugc.aweme.location;

import org.json.JSONObject;

/**
 * 事件上报接口
 */
public interface EventReporter {
    /**
     * 事件上报
     */
    void report(String event, int code, JSONObject msg, JSONObject extra, JSONObject location);
}
