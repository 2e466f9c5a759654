package com.ss.android.common.applog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs the AB version the app runs with, as an "ab_version" event of the log SDK.
 */
public final class AbVersionReporter {
    private AbVersionReporter() {
    }

    public static void report(String abVersion) {
        JSONObject params = new JSONObject();
        try {
            params.put("ab_sdk_version", abVersion);
        } catch (JSONException ignored) {
            // a non-null key does not throw
        }
        com.bytedance.applog.a_2.a("ab_version", params);
    }
}
