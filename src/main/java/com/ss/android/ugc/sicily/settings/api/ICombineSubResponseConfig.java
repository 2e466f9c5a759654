/*
 * Describes one sub-request of the combined settings call: reply key, API path, extra parameters,
 * enable switch and result callbacks.
 */
package com.ss.android.ugc.sicily.settings.api;

import com.google.gson.JsonObject;

import java.util.Map;

public interface ICombineSubResponseConfig {
    boolean enableRequest();

    void onError(Throwable th);

    void onSuccess(JsonObject body, JsonObject response);

    String requestApiPath();

    Map<String, String> requestParam();

    String subResponseKey();
}
