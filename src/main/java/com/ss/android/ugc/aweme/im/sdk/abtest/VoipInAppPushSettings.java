package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.ies.abmock.annotation.AbVariant;
import com.google.gson.annotations.SerializedName;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * How in-app pushes of VoIP calls are gated. Mode 0 (the default) shows them like any other push;
 * mode 1 leaves them to the XRTC proxy's shouldShowVoipImInAppPush. The value is read once from
 * the settings, keyed by this class; a missing or unreadable value gives the default.
 */
public final class VoipInAppPushSettings {
    public static final VoipInAppPushSettings INSTANCE = new VoipInAppPushSettings();
    @AbVariant(isDefault = true)
    public static final Config defaultConfig = new Config(0);
    public static final Lazy<Config> configLazy = LazyKt.lazy(new Function0<Config>() {
        @Override
        public Config invoke() {
            try {
                Object value = AbSettingsManager.getInstance().getValue(VoipInAppPushSettings.class);
                return value instanceof Config ? (Config) value : defaultConfig;
            } catch (Throwable unused) {
                return defaultConfig;
            }
        }
    });

    public final Config getConfig() {
        return configLazy.getValue();
    }

    public static final class Config {
        @SerializedName("mode")
        public final int mode;

        public Config(int mode) {
            this.mode = mode;
        }
    }
}
