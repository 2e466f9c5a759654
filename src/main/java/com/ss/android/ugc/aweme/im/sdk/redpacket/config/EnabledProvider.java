/*
 * A zero-argument function that reads the integer AB setting keyed by FeatureGate's class.
 * FeatureGate wraps it in a lazy value, so the setting is read once and later changes go unseen.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.config;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EnabledProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public static final EnabledProvider INSTANCE = new EnabledProvider();

    public EnabledProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        // The feature is on only when the setting is exactly 1.
        return AbSettingsManager.getInstance().getIntValue(FeatureGate.class) == 1;
    }
}
