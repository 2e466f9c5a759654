package com.bytedance.helios.api.config;

import com.bytedance.helios.api.event.RuleEvent;

/**
 * What Helios asks of the host: the rule scenes, the region and device id, the settings, and
 * where its logs go.
 */
public interface HeliosCallback {
    /**
     * The host reports each rule scene again through Helios.ruleChangeNotify.
     */
    void refreshRules();

    String getRegion();

    String getDeviceId();

    AbstractSettingsModel getSettings(SettingsListener listener);

    void log(RuleEvent event);

    /**
     * Called once Helios has taken the settings and the rule scenes at init.
     */
    default void onReady() {
    }
}
