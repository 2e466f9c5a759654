package com.bytedance.sdk.auth.core;

import com.bytedance.sdk.account.event.EventLogger;

import org.json.JSONObject;

/**
 * Reports each partner-app authorization outcome to the account event log, under the event name
 * "auth". init marks the partner-app starter as set up; reports made before it say so.
 */
public class EventReporter {
    public static volatile boolean initialized;

    public static void init() {
        initialized = true;
    }

    /**
     * status is 1 for success and 0 for failure; errorCode and errorMsg describe a failure.
     */
    public static void report(String platform, int status, String errorCode, String errorMsg, boolean cancelled, JSONObject extra) {
        JSONObject params = extra != null ? extra : new JSONObject();
        try {
            params.put("initialized", initialized);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventLogger.log(platform, "auth", status, errorCode, errorMsg, cancelled, params);
    }
}
