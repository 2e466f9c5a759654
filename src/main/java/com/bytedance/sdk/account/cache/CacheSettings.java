/*
 * Supplies the cap on cached accounts that AccountCache.saveEntry enforces, read from the response
 * JSON of the registered JsonCallback.
 */
package com.bytedance.sdk.account.cache;

import com.bytedance.sdk.auth.core.AuthSdk;
import com.bytedance.sdk.auth.spi.JsonCallback;

import org.json.JSONObject;

public class CacheSettings {

    public static String maxCacheKey = "max_cache";

    public static int getMaxCacheSize() {
        JsonCallback jsonCallback = AuthSdk.get(JsonCallback.class);
        JSONObject json = jsonCallback.getResponseJson();

        // A missing JSON object or key falls back to DefaultConfig.timeoutSeconds, which starts at
        // 30; a negative value such as -5 becomes 0.
        int defaultValue = DefaultConfig.timeoutSeconds;
        if (json != null) {
            defaultValue = json.optInt(maxCacheKey, DefaultConfig.timeoutSeconds);
        }

        if (defaultValue < 0) {
            defaultValue = 0;
        }
        return defaultValue;
    }
}
