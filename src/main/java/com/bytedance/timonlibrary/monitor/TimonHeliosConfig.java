package com.bytedance.timonlibrary.monitor;

import com.bytedance.helios.api.callback.RuleEvent;
import com.bytedance.helios.api.config.AbstractSettingsModel;
import com.bytedance.helios.api.config.HeliosCallback;
import com.bytedance.helios.api.config.SettingsListener;
import com.bytedance.timonlibrary.monitor.settings.SettingsHolder;

import kotlin.Metadata;

/**
 * Links Helios to this library: statistics are registered only once Helios is ready, and rule
 * events become log lines.
 */
@Metadata
public final class TimonHeliosConfig extends HeliosCallback {

    @Override
    public String getName() {
        return "";
    }

    @Override
    public void onReady() {
        TimonMonitor.INSTANCE.registerStatisticsListener();
    }

    @Override
    public void onRuleEvent(RuleEvent event) {
        TimonMonitor.INSTANCE.dispatchLog(event);
    }

    @Override
    public AbstractSettingsModel getSettingsModel(SettingsListener listener) {
        // The listener is stored on the shared settings object before its model is handed back to
        // Helios.
        SettingsHolder.INSTANCE.getSettings().listener = listener;
        return SettingsHolder.INSTANCE.getSettings().getModel();
    }
}
