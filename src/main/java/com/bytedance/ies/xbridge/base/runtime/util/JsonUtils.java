package com.bytedance.ies.xbridge.base.runtime.util;

import com.google.gson.Gson;

/**
 * JSON text to and from plain objects for the bridge runtime, through one shared Gson.
 */
public final class JsonUtils {
    public static final JsonUtils INSTANCE = new JsonUtils();
    private final Gson gson = new Gson();

    private JsonUtils() {
    }

    public final String toJson(Object value) {
        return this.gson.toJson(value);
    }

    public final <T> T fromJson(String json, Class<T> cls) {
        return this.gson.fromJson(json, cls);
    }
}
