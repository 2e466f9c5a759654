/*
 * Sends SDK reports two ways. report and reportException write an error entry with the throwable
 * to the Android log under one tag. reportEvent turns a string map into JSON and passes it to one
 * shared monitor adapter.
 */
package com.ss.android.bytedcert.utils;

import android.util.Log;

import com.ss.android.bytedcert.adapter.monitor.CertMonitorAdapter;
import com.ss.android.bytedcert.registry.ErrorType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Reports of the verification SDK: failures go to the log, events to the app's event log.
 */
public final class CrashReporter {
    private static final String TAG = "BytedCert";
    private static final CertMonitorAdapter monitor = new CertMonitorAdapter();

    private CrashReporter() {
    }

    public static void report(Throwable error, ErrorType.ErrorLevel level) {
        Log.e(TAG, String.valueOf(level), error);
    }

    public static void reportException(Throwable error, int code) {
        Log.e(TAG, "error " + code, error);
    }

    /**
     * A null map sends the event with an empty JSON object. An entry whose put throws
     * JSONException is left out, and the rest still go.
     */
    public static void reportEvent(String event, Map<String, String> params) {
        JSONObject json = new JSONObject();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                try {
                    json.put(entry.getKey(), entry.getValue());
                } catch (JSONException ignored) {
                }
            }
        }
        monitor.onEvent(event, json);
    }
}
