package com.bytedance.helios.api.config;

/**
 * Told by the host when its Helios settings change.
 */
public interface SettingsListener {
    void onSettingsChanged(AbstractSettingsModel settings);
}
