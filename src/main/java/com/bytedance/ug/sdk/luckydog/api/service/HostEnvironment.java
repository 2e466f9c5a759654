/*
 * Host app hooks for channel, debug flag, version code, task posting, config lookup by key,
 * schema-opening permission and settings.
 */
package com.bytedance.ug.sdk.luckydog.api.service;

import android.content.Context;

import com.bytedance.ug.sdk.luckydog.api.model.SettingsProvider;

public interface HostEnvironment {
    String getChannel();

    boolean isDebugBuild();

    int getVersionCode();

    void postTask(Runnable runnable);

    String getConfigValue(String key);

    boolean canOpenSchema(Context act, String schema);

    SettingsProvider getSettingsProvider();
}
