package com.bytedance.sdk.bridge.c;

import org.json.JSONObject;

/**
 * The reply of a bridge call: code 1 for success or 0 for failure, a message and the data.
 */
public final class c_2 {
    public static final Companion d = new Companion();

    public final int code;
    public final String message;
    public final JSONObject data;

    public c_2(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static final class Companion {
        /**
         * A success with its data and message.
         */
        public c_2 a(JSONObject data, String message) {
            return new c_2(1, message, data);
        }

        /**
         * A failure with its message and data.
         */
        public c_2 a(String message, JSONObject data) {
            return new c_2(0, message, data);
        }
    }
}
