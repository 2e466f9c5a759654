/*
 * Keeps the app_log and custom_exception sections of the data_collect_config config as parsed
 * objects, with a built-in fallback for each. One MonitorSettings is made on first use through a
 * synchronized Kotlin lazy. Its constructor registers a listener with ConfigUtils that, on each
 * run, takes the remote config or else the cached one and hands it to updateSettings. Readers go
 * through Companion, which returns the parsed section, or a shared default object when that
 * section is null.
 */
package com.bytedance.timonlibrary.monitor.settings;

import com.bytedance.timonlibrary.common.ConfigUtils;
import com.bytedance.timonlibrary.common.TimonLog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * 专门存放数据采集的云控配置的类
 */
@Metadata
public final class MonitorSettings {
    public static final Companion Companion = new Companion(null);
    /**
     * SYNCHRONIZED mode builds the single MonitorSettings once even when first reads happen at the
     * same time, so this path registers its listener once.
     */
    public static final Lazy instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, DataCollectionConfigFactory.INSTANCE);
    /**
     * Fallbacks returned when a section is absent or never parsed. Each is built on first use and
     * shared by every caller.
     */
    public static final Lazy defaultAppLogSettings = LazyKt.lazy(AppLogSettingsFactory.INSTANCE);
    public static final Lazy defaultCustomExceptionSettings = LazyKt.lazy(CustomExceptionSettingsFactory.INSTANCE);
    /**
     * Written by updateSettings and read through Companion. It stays null until app_log parses,
     * and goes back to null when a config arrives without app_log.
     */
    public AppLogSettings appLogSettings;
    public NpthSettings customExceptionSettings;

    public MonitorSettings() {
        // Reloads the data collection config, falling back to the local one when no remote config is there
        @Metadata
        final class ConfigListener extends Lambda<Unit> implements Function0<Unit> {
            ConfigListener() {
                super(0);
            }

            @Override
            public Unit invoke() {
                reload();
                return Unit.INSTANCE;
            }

            /**
             * Prefers the freshly fetched config. If the cached one is null as well,
             * updateSettings returns early and the current settings stay as they are.
             */
            public final void reload() {
                JsonObject jsonObject = ConfigUtils.INSTANCE.getConfig("data_collect_config");
                if (jsonObject != null) {
                    MonitorSettings.this.updateSettings(jsonObject);
                    TimonLog.INSTANCE.info("DataCollectionConfig", "\u62c9\u5230\u8fdc\u7a0b\u914d\u7f6e\uff1a" + jsonObject);
                } else {
                    MonitorSettings.this.updateSettings(ConfigUtils.INSTANCE.getCachedConfig("data_collect_config"));
                    TimonLog.INSTANCE.info("DataCollectionConfig", "\u6ca1\u62c9\u5230\u8fdc\u7a0b\u914d\u7f6e\uff0c\u7528\u672c\u5730\u7b56\u7565");
                }
            }
        }
        ConfigUtils.INSTANCE.addListener(new ConfigListener());
    }

    /**
     * Parses each section on its own, so a bad custom_exception does not undo a good app_log. A
     * missing key gives Gson a null element, for which it returns null, so the field is cleared
     * and readers fall back to the default. A parse exception leaves the previous value in place.
     */
    public final void updateSettings(JsonObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        JsonElement jsonElement = jsonObject.get("app_log");
        try {
            this.appLogSettings = new Gson().fromJson(jsonElement, AppLogSettings.class);
            TimonLog.INSTANCE.debug("DataCollectionConfig", "applogSettings:" + this.appLogSettings);
        } catch (Exception unused) {
        }
        JsonElement jsonElement2 = jsonObject.get("custom_exception");
        try {
            this.customExceptionSettings = new Gson().fromJson(jsonElement2, NpthSettings.class);
            TimonLog.INSTANCE.debug("DataCollectionConfig", "npthSettings:" + this.customExceptionSettings);
        } catch (Exception unused2) {
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final MonitorSettings getInstance() {
            return (MonitorSettings) MonitorSettings.instance.getValue();
        }

        /**
         * Touching the lazy instance constructs MonitorSettings on the first call, which registers
         * its listener. Returns the parsed app_log settings or the shared default, never null.
         */
        public final AppLogSettings getAppLogSettings() {
            AppLogSettings defaultAppLogSettings = getInstance().appLogSettings;
            if (defaultAppLogSettings == null) {
                defaultAppLogSettings = getDefaultAppLogSettings();
            }
            return defaultAppLogSettings;
        }

        /**
         * Applies the same fallback rule to the custom_exception section.
         */
        public final NpthSettings getCustomExceptionSettings() {
            NpthSettings defaultCustomExceptionSettings = getInstance().customExceptionSettings;
            if (defaultCustomExceptionSettings == null) {
                defaultCustomExceptionSettings = getDefaultCustomExceptionSettings();
            }
            return defaultCustomExceptionSettings;
        }

        private final AppLogSettings getDefaultAppLogSettings() {
            return (AppLogSettings) MonitorSettings.defaultAppLogSettings.getValue();
        }

        private final NpthSettings getDefaultCustomExceptionSettings() {
            return (NpthSettings) MonitorSettings.defaultCustomExceptionSettings.getValue();
        }
    }
}
