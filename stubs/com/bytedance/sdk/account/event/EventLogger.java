// Stand-in for the maker's account SDK: its event log of authorization outcomes, written to the
// system log.
package com.bytedance.sdk.account.event;

import android.util.Log;

import org.json.JSONObject;

public final class EventLogger {
    private EventLogger() {
    }

    public static void log(String platform, String event, int status, String errorCode, String errorMsg, boolean cancelled, JSONObject extra) {
        Log.i("AccountEvent", event + " platform=" + platform + " status=" + status + " error=" + errorCode + " " + errorMsg + " cancelled=" + cancelled);
    }
}
