package com.ss.android.ugc.aweme.config;

import com.bytedance.ies.abmock.annotation.ExperimentValue;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

/**
 * Experiment that decides whether request params carry the effect channel. The default group is
 * off; the value is read from the settings client on each call.
 */
public final class EffectChannelConfig {
    @ExperimentValue(isDefault = true)
    public static final boolean DISABLED = false;

    public static boolean isEnabled() {
        return AbSettingsManager.getInstance().getBooleanValue(EffectChannelConfig.class);
    }
}
