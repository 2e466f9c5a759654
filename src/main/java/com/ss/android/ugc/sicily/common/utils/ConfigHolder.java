package com.ss.android.ugc.sicily.common.utils;

/**
 * Static holder that NetworkChangeReceiver.onReceive writes on every broadcast.
 */
public class ConfigHolder {
    public static NetworkUtils2.NetworkSettingsEntry config;
    public static NetworkUtils2.NetworkSettingsEntry pendingConfig;

    // Always records the pending entry; the current one is only replaced once it has been set.
    public static void setConfig(NetworkUtils2.NetworkSettingsEntry cfg) {
        pendingConfig = cfg;

        if (config == null) {
            return;
        }
        config = cfg;
    }
}
