package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.ies.abmock.annotation.ExperimentValue;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

/**
 * Whether local queries run off the main thread. The AB setting is read once and kept for the
 * process.
 */
public final class AsyncQueryConfig {
    public static final AsyncQueryConfig INSTANCE = new AsyncQueryConfig();
    @ExperimentValue(isDefault = true)
    public static final boolean enabledByAb = false;
    private Boolean enabled;

    private AsyncQueryConfig() {
    }

    public final boolean isEnabled() {
        if (enabled == null) {
            enabled = AbSettingsManager.getInstance().getBooleanValue(AsyncQueryConfig.class);
        }
        return enabled;
    }
}
