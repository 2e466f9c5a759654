package com.bytedance.framwork.core.sdklib.util;

import org.json.JSONObject;

/**
 * JSON helpers of the SDK monitor.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** A copy of the object that later changes to the original do not reach; null for null. */
    public static JSONObject copy(JSONObject source) {
        if (source == null) {
            return null;
        }
        try {
            return new JSONObject(source.toString());
        } catch (Exception e) {
            return null;
        }
    }
}
