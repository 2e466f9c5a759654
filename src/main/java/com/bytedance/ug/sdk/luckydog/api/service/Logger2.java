/*
 * Logging sink for leveled messages, coded errors with a throwable and named JSON events, plus a
 * settable error callback.
 */
package com.bytedance.ug.sdk.luckydog.api.service;

import com.bytedance.ug.sdk.luckydog.api.model.ErrorCallback;

import org.json.JSONObject;

public interface Logger2 {
    void log(int level, String msg);

    void logError(int level, String logCode, String message, Throwable tr);

    void setErrorCallback(ErrorCallback callback);

    void logEvent(String eventName, JSONObject jsonObject);
}
