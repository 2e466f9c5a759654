/*
 * Sends analytics events through the SDK config and, in debug mode, also logs each event's tag and
 * JSON payload. Any exception from sending is caught and logged by its message instead of being
 * thrown to the caller.
 */
package com.bytedance.ug.sdk.luckydog.base.log2;

import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;

import org.json.JSONObject;

public class AppLogHelper {

    public static void reportEvent(String tag, JSONObject params) {
        try {
            SdkConfigManager.getInstance().sendEvent(tag, params);

            // The debug echo runs only when sendEvent returned without throwing.
            if (SdkConfigManager.getInstance().debugMode) {
                logEventData(tag, params);
            }
        } catch (Exception e) {
            LuckyDogLogger.error("LuckyDogAppLog", e.getMessage());
        }
    }

    public static void logEventData(String tag, JSONObject jsonObject) {
        if (tag == null) {
            return;
        }

        try {
            // A null payload is logged as an empty data string.
            String log = jsonObject == null ? "" : jsonObject.toString();
            LuckyDogLogger.info("LuckyDogAppLog" + "_event:" + tag, ", data: " + log);
        } catch (Throwable e) {
            LuckyDogLogger.error("LuckyDogAppLog", e.getMessage());
        }
    }
}
