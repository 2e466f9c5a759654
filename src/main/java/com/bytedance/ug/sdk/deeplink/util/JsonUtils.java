package com.bytedance.ug.sdk.deeplink.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** Puts the value, ignoring a null object and a value JSON can't hold. */
    public static void put(JSONObject json, String key, Object value) {
        if (json == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** The key's string, or null when the object or the key is missing. */
    public static String optString(JSONObject json, String key) {
        return json == null || !json.has(key) ? null : json.optString(key);
    }
}
