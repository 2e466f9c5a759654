package com.bytedance.crash.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ensure event: a problem the app reports like a crash without crashing, with its stack,
 * message and thread, its custom values and its filter values.
 */
public final class d_2 {
    public final JSONObject json = new JSONObject();
    public final JSONObject custom = new JSONObject();
    public final JSONObject filters = new JSONObject();

    public static d_2 a(StackTraceElement element, String stack, String message, String threadName, boolean isCore, String ensureType, String logType) {
        d_2 event = new d_2();
        event.put(event.json, "event_type", logType);
        event.put(event.json, "ensure_type", ensureType);
        event.put(event.json, "message", message);
        event.put(event.json, "stack", stack);
        event.put(event.json, "thread_name", threadName);
        event.put(event.json, "is_core", isCore ? 1 : 0);
        event.put(event.json, "timestamp", System.currentTimeMillis());
        if (element != null) {
            event.put(event.json, "class_ref", element.getClassName());
            event.put(event.json, "method", element.getMethodName());
            event.put(event.json, "line_num", element.getLineNumber());
        }
        event.put(event.json, "custom", event.custom);
        event.put(event.json, "filters", event.filters);
        return event;
    }

    /** A custom value of the event. */
    public void c(String key, String value) {
        put(custom, key, value);
    }

    /** A filter value of the event. */
    public void a(String key, String value) {
        put(filters, key, value);
    }

    /** The device header of the upload. */
    public void a(JSONObject header) {
        put(json, "header", header);
    }

    public JSONObject f() {
        return json;
    }

    private void put(JSONObject target, String key, Object value) {
        try {
            target.put(key, value);
        } catch (JSONException ignored) {
            // put with a non-null key and a plain value does not throw
        }
    }
}
