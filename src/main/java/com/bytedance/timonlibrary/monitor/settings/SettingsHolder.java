/*
 * Holds the current monitor config as an AbstractSettingsModel and tells an optional
 * SettingsListener when it changes. One SettingsHolder is created on first use through a
 * synchronized lazy. Its constructor registers a ConfigUtils listener that loads monitor_config,
 * remote first and cached second, and passes it to updateSettings. updateSettings parses the JSON
 * into HeliosSettingsModelV2 and stores that model's V1 view. getSettings returns the stored view,
 * or a shared default built from HeliosSettingsModelV2's own defaults until a parse succeeds.
 */
package com.bytedance.timonlibrary.monitor.settings;

import com.bytedance.helios.api.config.AbstractSettingsModel;
import com.bytedance.helios.api.config.SettingsListener;
import com.bytedance.timonlibrary.common.ConfigUtils;
import com.bytedance.timonlibrary.common.TimonLog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 云控配置持有类
 */
@Metadata
public final class SettingsHolder {
    public static final Companion Companion = new Companion(null);
    /**
     * SYNCHRONIZED, so callers arriving first at the same time share one holder and one registered
     * config listener.
     */
    public static final Lazy instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, HeliosSettingsFactory.INSTANCE);
    /**
     * The default model is the V1 view of a HeliosSettingsModelV2 with no JSON applied, built once
     * on first need.
     */
    public static final Lazy defaultSettings = LazyKt.lazy(DefaultSettingsFactory.INSTANCE);
    /**
     * Set by the caller. While it is null, updateSettings stores the new model without notifying
     * anyone.
     */
    public SettingsListener listener;
    /**
     * Stays null until a monitor_config parses. Once it is set, later failed parses leave it
     * unchanged.
     */
    public AbstractSettingsModel settingsModel;

    public final AbstractSettingsModel getSettings() {
        return getSettingsOrDefault();
    }

    public SettingsHolder() {
        // Reloads the monitor config, falling back to the local default when no remote config is there
        ConfigUtils.INSTANCE.addListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                reload();
                return Unit.INSTANCE;
            }

            public void reload() {
                JsonObject jsonObject = ConfigUtils.INSTANCE.getConfig("monitor_config");
                if (jsonObject != null) {
                    TimonLog.INSTANCE.debug("HeliosSettings", "helios-config:" + jsonObject);
                    SettingsHolder.this.updateSettings(jsonObject);
                } else {
                    SettingsHolder.this.updateSettings(ConfigUtils.INSTANCE.getCachedConfig("monitor_config"));
                    TimonLog.INSTANCE.debug("HeliosSettings",
                            "helios-config:\u8fd8\u6ca1\u6709\u62c9\u5230\u8fdc\u7aef\u914d\u7f6e\uff0c\u4f7f\u7528\u672c\u5730\u9ed8\u8ba4");
                }
            }
        });
    }

    /**
     * Never returns null, because the default comes from DefaultSettingsFactory.
     */
    private final AbstractSettingsModel getSettingsOrDefault() {
        AbstractSettingsModel abstractSettingsModel = this.settingsModel;
        return abstractSettingsModel == null ? Companion.getDefaultSettings() : abstractSettingsModel;
    }

    /**
     * Null input returns early without notifying. A parse failure keeps the previous model, but
     * the listener is still called with the current settings. The stored model is the V1 view, so its sample rates come
     * from "sample_rate_config".
     */
    public final void updateSettings(JsonObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            // A successful parse stores a new V1 view, whose sample-rate config is built from this
            // JSON on first read.
            this.settingsModel = new Gson().fromJson(jsonObject, HeliosSettingsModelV2.class).toModelV1();
            TimonLog.INSTANCE.debug("HeliosSettings", "settingmodel:" + getSettingsOrDefault());
        } catch (Exception unused) {
        }
        // Copied to a local so that the null check and the call use the same listener, even if the
        // field is reassigned in between.
        SettingsListener settingsListener = this.listener;
        if (settingsListener == null) {
            return;
        }
        settingsListener.onSettingsChanged(getSettingsOrDefault());
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SettingsHolder getInstance() {
            return (SettingsHolder) SettingsHolder.instance.getValue();
        }

        public final AbstractSettingsModel getDefaultSettings() {
            return (AbstractSettingsModel) SettingsHolder.defaultSettings.getValue();
        }
    }
}
