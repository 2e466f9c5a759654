package com.bytedance.timonlibrary.monitor;

import com.bytedance.helios.api.event.RuleEvent;
import com.bytedance.helios.api.config.AbstractSettingsModel;
import com.bytedance.helios.api.config.HeliosCallback;
import com.bytedance.helios.api.config.SettingsListener;
import com.bytedance.timonlibrary.TimonManager;
import com.bytedance.timonlibrary.monitor.settings.SettingsHolder;

import kotlin.Metadata;

/**
 * Links Helios to this library: statistics are registered only once Helios is ready, and rule
 * events become log lines.
 */
@Metadata
public final class TimonHeliosConfig implements HeliosCallback {

    public String getName() {
        return "";
    }

    // The monitor's scenes go through its own config, so there are no rule scenes to report here.
    @Override
    public void refreshRules() {
    }

    // The monitor knows no region of its own.
    @Override
    public String getRegion() {
        return null;
    }

    @Override
    public String getDeviceId() {
        return TimonManager.INSTANCE.deviceId;
    }

    @Override
    public void onReady() {
        TimonMonitor.INSTANCE.registerStatisticsListener();
    }

    @Override
    public void log(RuleEvent event) {
        TimonMonitor.INSTANCE.dispatchLog(event);
    }

    @Override
    public AbstractSettingsModel getSettings(SettingsListener listener) {
        // The listener is stored on the shared settings object before its model is handed back to
        // Helios.
        SettingsHolder.Companion.getInstance().listener = listener;
        return SettingsHolder.Companion.getInstance().getSettings();
    }
}
