/*
 * Forwards vboost events to one host callback kept in a volatile static field; setCallback
 * replaces it, and while it is null onEvent drops every event.
 */
package android.ss.com.vboost.util;

import org.json.JSONObject;

/**
 * Hands vboost events to the callback the host sets; disabled until one is set.
 */
public final class Analytics {
    private static volatile Callback callback;

    private Analytics() {
    }

    public interface Callback {
        void onEvent(String groupId, JSONObject json, String eventCode, String extra, String detail);
    }

    public static void setCallback(Callback cb) {
        callback = cb;
    }

    public static boolean isEnabled() {
        return callback != null;
    }

    public static void onEvent(String eventCode, JSONObject params, String groupId) {
        // Reading the field once means a concurrent setCallback(null) cannot null it between the
        // check and the call.
        Callback cb = callback;
        if (cb != null) {
            cb.onEvent(groupId, params, eventCode, null, null);
        }
    }
}
