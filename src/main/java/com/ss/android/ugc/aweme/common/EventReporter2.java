/*
 * Each public method flattens category, metric and extra into one object with merge, then passes
 * it to EventReporter. onEvent goes through EventReporter.onEvent, and both reportEvent and
 * reportMonitorEvent go through EventReporter.reportEvent.
 */
package com.ss.android.ugc.aweme.common;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Monitor-style events: a name, its category, metric and extra objects, and a status. They go to
 * the app's event log as one object (see EventReporter); the status is sent as "status".
 */
public final class EventReporter2 {
    private EventReporter2() {
    }

    public static void onEvent(String event, JSONObject category, JSONObject metric, JSONObject extra, boolean sampled, int status) {
        EventReporter.onEvent(event, merge(category, metric, extra, status));
    }

    public static void reportEvent(String event, JSONObject category, JSONObject metric, JSONObject extra, boolean sampled, int status) {
        EventReporter.reportEvent(event, merge(category, metric, extra, status));
    }

    public static void reportMonitorEvent(String event, JSONObject category, JSONObject metric, JSONObject extra, boolean sampled, int status) {
        EventReporter.reportEvent(event, merge(category, metric, extra, status));
    }

    /**
     * Copies the keys of category, then metric, then extra into one new object, and writes status
     * last. A key found in more than one part keeps the later part's value, and status overrides
     * any "status" key. For example, category {a:1}, extra {a:2} and status 0 give
     * {"a":2,"status":0}.
     */
    private static JSONObject merge(JSONObject category, JSONObject metric, JSONObject extra, int status) {
        JSONObject params = new JSONObject();
        // If a put throws, the remaining keys are skipped and the object built so far is returned,
        // possibly without "status".
        try {
            for (JSONObject part : new JSONObject[]{category, metric, extra}) {
                if (part == null) {
                    // A null part adds nothing; if all three are null, the result holds only
                    // status.
                    continue;
                }
                Iterator<String> keys = part.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    params.put(key, part.get(key));
                }
            }
            params.put("status", status);
        } catch (JSONException ignored) {
        }
        return params;
    }
}
