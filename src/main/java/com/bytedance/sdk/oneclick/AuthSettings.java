/*
 * Holds the SDK's switches as one JSON object that update swaps whole, and answers per-carrier
 * lookups from it. A missing or null carrier key counts as enabled with the default timeout.
 */
package com.bytedance.sdk.oneclick;

import org.json.JSONObject;

/**
 * Switches of the one-click SDK: per-carrier entries ("cm_config", "ct_config", "cu_config") with
 * "is_enable" and "timeout" (ms), and the weak network check.
 */
public class AuthSettings {
    private static final AuthSettings INSTANCE = new AuthSettings();
    public static final long DEFAULT_TIMEOUT = 5000L;

    /**
     * Volatile so that readers on other threads see an object swapped in by update.
     */
    private volatile JSONObject settings = new JSONObject();

    public static AuthSettings getInstance() {
        return INSTANCE;
    }

    public void update(JSONObject settings) {
        if (settings != null) {
            this.settings = settings;
        }
    }

    public boolean isWeakNetworkEnabled() {
        return settings.optBoolean("weak_network_check", false);
    }

    public boolean isEnabled(String configKey) {
        JSONObject config = configKey == null ? null : settings.optJSONObject(configKey);
        // The switch is off only when the carrier's entry exists and sets "is_enable" to false.
        return config == null || config.optBoolean("is_enable", true);
    }

    public long getTimeout(String configKey) {
        JSONObject config = configKey == null ? null : settings.optJSONObject(configKey);
        long timeout = config == null ? 0L : config.optLong("timeout", 0L);
        // A zero, negative or absent "timeout" gives DEFAULT_TIMEOUT; for example, a timeout of -1
        // returns 5000.
        return timeout > 0 ? timeout : DEFAULT_TIMEOUT;
    }
}
