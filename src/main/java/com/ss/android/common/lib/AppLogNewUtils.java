package com.ss.android.common.lib;

import com.ss.android.ugc.sicily.applog.api.EventLogger;

import org.json.JSONObject;

/**
 * The AppLog entry for v3 events (a name and a JSON object of parameters): hands them to the
 * app's event log. A null object sends the event with no parameters.
 */
public final class AppLogNewUtils {
    private AppLogNewUtils() {
    }

    public static void onEventV3(String event, JSONObject params) {
        EventLogger.helper.log(event, params == null ? new JSONObject() : params);
    }

    public static void onEvent(String event, JSONObject params) {
        onEventV3(event, params);
    }
}
