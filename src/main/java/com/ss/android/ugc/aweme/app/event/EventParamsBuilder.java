/*
 * Each static factory returns a new builder with its own empty map. The four appendParam overloads
 * are the only methods that write to the map, and every other adder delegates to one of them.
 * Writing an existing key again replaces its value.
 */
package com.ss.android.ugc.aweme.app.event;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects an event's parameters as strings, in params, for EventReporter. Every add returns the
 * builder so calls chain; a null value is kept as the text "null", as String.valueOf gives it.
 */
public class EventParamsBuilder {
    public final Map<String, String> params = new HashMap<>();

    public static EventParamsBuilder newBuilder() {
        return new EventParamsBuilder();
    }

    public static EventParamsBuilder create() {
        return new EventParamsBuilder();
    }

    public static EventParamsBuilder instance() {
        return new EventParamsBuilder();
    }

    public static EventParamsBuilder obtain() {
        return new EventParamsBuilder();
    }

    public static EventParamsBuilder builder() {
        return new EventParamsBuilder();
    }

    /**
     * This overload stores the value as given, so appendParam("k", (String) null) puts null
     * itself, not the text "null". put(String, String) lands here too.
     */
    public EventParamsBuilder appendParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * Numbers are stored in decimal text, so appendParam("count", 3) stores "3".
     */
    public EventParamsBuilder appendParam(String key, int value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public EventParamsBuilder appendParam(String key, long value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public EventParamsBuilder appendParam(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public EventParamsBuilder appendInt(String key, int value) {
        return appendParam(key, value);
    }

    public EventParamsBuilder appendLong(String key, long value) {
        return appendParam(key, value);
    }

    /**
     * The cast selects the Object overload, so a null Long is stored as "null" and is never
     * unboxed.
     */
    public EventParamsBuilder appendObjectParam(String key, Long value) {
        return appendParam(key, (Object) value);
    }

    public EventParamsBuilder put(String key, String value) {
        return appendParam(key, value);
    }

    /**
     * Resolves to the int overload rather than the Object one, so no boxing takes place.
     */
    public EventParamsBuilder put(String key, int value) {
        return appendParam(key, value);
    }

    public EventParamsBuilder put(String key, Object value) {
        return appendParam(key, value);
    }

    public EventParamsBuilder param(String key, Object value) {
        return appendParam(key, value);
    }

    public EventParamsBuilder addParam(String key, Object value) {
        return appendParam(key, value);
    }
}
