package com.bytedance.location.sdk.module;

/**
 * A part of the SDK that follows the settings: told when they change and when the client is ready.
 */
public interface LocationStateListener {
    void onStateChanged(SettingsProvider settings);

    void onReady();
}
