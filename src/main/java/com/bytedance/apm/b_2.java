/*
 * Builds one JSONObject per call and hands it with the event name to ApmDelegate.monitorEvent.
 * Every overload starts from build, which wraps the first JSON part under its key, then adds
 * further keys through put, which swallows JSONException. The two timed entries share duration and
 * differ only in the "kind" value, "duration" or "sample".
 */
package com.bytedance.apm;

import com.bytedance.apm.internal.ApmDelegate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The APM's monitor entry: each call becomes one event of ApmDelegate, its parts under "status",
 * "log", "category", "metric", "extra" and the duration fields.
 */
public final class b_2 {
    private b_2() {
    }

    public static void a(String event, JSONObject log) {
        send(event, "log", log);
    }

    /**
     * Status sits beside the log part, not inside it: the result is {"log": log, "status":
     * status}.
     */
    public static void a(String event, int status, JSONObject log) {
        JSONObject json = build("log", log);
        put(json, "status", status);
        ApmDelegate.getInstance().monitorEvent(event, json);
    }

    /**
     * Also the (service, category, metric, extra) form: the parts keep the order given.
     */
    public static void a(String event, JSONObject log, JSONObject category, JSONObject metric) {
        // For example a(e, log, cat, met) sends {"log": log, "category": cat, "metric": met}; a
        // null part given to JSONObject.put removes that key, so it is simply absent.
        JSONObject json = build("log", log);
        put(json, "category", category);
        put(json, "metric", metric);
        ApmDelegate.getInstance().monitorEvent(event, json);
    }

    public static void a(String event, int status, JSONObject category, JSONObject extra) {
        // Unlike the other status overloads this one has no "log" key; the category is the base
        // part.
        JSONObject json = build("category", category);
        put(json, "status", status);
        put(json, "extra", extra);
        ApmDelegate.getInstance().monitorEvent(event, json);
    }

    public static void a(String event, int status, JSONObject log, JSONObject category, JSONObject metric) {
        JSONObject json = build("log", log);
        put(json, "status", status);
        put(json, "category", category);
        put(json, "metric", metric);
        ApmDelegate.getInstance().monitorEvent(event, json);
    }

    public static void a(long startTime, long endTime, String event, String serviceName, String logType, int status, JSONObject log) {
        duration("duration", startTime, endTime, event, serviceName, logType, status, log);
    }

    public static void b(long startTime, long endTime, String event, String serviceName, String logType, int status, JSONObject log) {
        duration("sample", startTime, endTime, event, serviceName, logType, status, log);
    }

    /**
     * Both times are stored as given, not subtracted, so the receiver gets the two ends and no
     * computed length.
     */
    private static void duration(String kind, long startTime, long endTime, String event, String serviceName, String logType, int status, JSONObject log) {
        JSONObject json = build("log", log);
        put(json, "kind", kind);
        put(json, "start_time", startTime);
        put(json, "end_time", endTime);
        put(json, "service", serviceName);
        put(json, "log_type", logType);
        put(json, "status", status);
        ApmDelegate.getInstance().monitorEvent(event, json);
    }

    private static void send(String event, String key, JSONObject part) {
        ApmDelegate.getInstance().monitorEvent(event, build(key, part));
    }

    /**
     * Every overload goes through here, so even a null part yields a non-null, empty object to
     * send.
     */
    private static JSONObject build(String key, JSONObject part) {
        JSONObject json = new JSONObject();
        put(json, key, part);
        return json;
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // a non-null key and a finite number do not throw
        }
    }
}
