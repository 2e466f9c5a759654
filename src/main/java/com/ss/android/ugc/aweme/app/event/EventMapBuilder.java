package com.ss.android.ugc.aweme.app.event;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the parameter map of a logged event; each value is kept as its string form.
 */
public class EventMapBuilder {
    public final Map<String, String> map = new HashMap<>();
    /** The same map, under the name some callers read it by. */
    public final Map<String, String> params = map;

    public static EventMapBuilder newBuilder() {
        return new EventMapBuilder();
    }

    public static EventMapBuilder create() {
        return new EventMapBuilder();
    }

    public EventMapBuilder appendParam(String key, Object value) {
        map.put(key, String.valueOf(value));
        return this;
    }

    public EventMapBuilder put(String key, Object value) {
        return appendParam(key, value);
    }
}
