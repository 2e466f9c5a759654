package com.bytedance.im.core.report;

import android.util.Log;

import com.bytedance.ies.im.core.api.ImDependencies;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Counters and error details the SDK reports through the host's logger.
 */
public final class StatisticsLog {
    private StatisticsLog() {
    }

    /**
     * Reports value under key for the counter named name.
     */
    public static void reportCounter(String name, String key, float value) {
        JSONObject metric = new JSONObject();
        try {
            metric.put(key, value);
        } catch (JSONException e) {
            return;
        }
        ImDependencies.INSTANCE.getLoggerDepend().monitor(name, metric, null);
    }

    public static String stackTraceOf(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
