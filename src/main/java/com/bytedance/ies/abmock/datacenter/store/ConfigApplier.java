/*
 * Pushes one JSON config into local storage. apply writes each registered key into ConfigStore
 * through a type-specific writer, then the keys of each uninitialized plugin, then saves the
 * leftover unregistered keys to UnregisteredConfigStore, and finally marks the save. Each writer
 * converts the value to the item's type and stores it, or removes the stored key when the config
 * lacks it. On a conversion or storage failure a writer reports the error and leaves that key as
 * it was. Registered keys take precedence over plugin keys of the same name, and registered keys
 * that also have an alternate entry are skipped.
 */
package com.bytedance.ies.abmock.datacenter.store;

import com.bytedance.article.common.monitor.exception.ExceptionReporter;
import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.AbMockConfigs;
import com.bytedance.ies.abmock.datacenter.plugin.BaseConfigPlugin;
import com.bytedance.ies.abmock.datacenter.plugin.ConfigPluginRegistry;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 分发配置到对应位置
 */
public class ConfigApplier {

    /**
     * Set true by markSaved and not reset in this class.
     */
    public static boolean applied;
    /**
     * The last config passed to apply, kept by reference, so later changes to that object also
     * show here.
     */
    public static JsonObject currentConfig;

    public static void markSaved() {
        try {
            // The flag is set before the store write, so a failing write still leaves applied true
            // while the error is reported.
            applied = true;
            ConfigStore.instance.putBoolean("config_center_saved", true);
        } catch (Throwable t) {
            ExceptionReporter.reportThrowable(t);
        }
    }

    public static boolean apply(JsonObject config) {
        currentConfig = config;

        // Registered items run before plugins, and storeUnregistered gets the same config so it
        // drops exactly the registered keys.
        applyRegistered(config);
        applyPlugins(config);
        storeUnregistered(config); // unregistered and plugins
        markSaved();
        // Always true, because per-key failures are only reported inside the writers.
        return true;
    }

    /**
     * 未注册的配置，删除已注册的(无论是否已经被应用，统一处理)
     */
    public static void storeUnregistered(JsonObject config) {
        // This works on a deep copy because removing through the key set iterator edits the object
        // itself, and the caller's config must stay whole.
        JsonObject unregisteredConfig = config.deepCopy();
        Set<String> keys = unregisteredConfig.keySet();
        Iterator<String> it = keys.iterator();
        Map<String, ConfigItem> configItems = AbMockConfigs.getConfigItems();
        while(it.hasNext()) {
            String key = it.next();
            // With no registered items every key is kept. Example: config {"a":1,"b":2} with "a"
            // registered saves {"b":2}.
            if (configItems != null && configItems.containsKey(key)) {
                it.remove();
            }
        }
        // 保存未注册的配置，其中包括当前(在没有被应用的情况下)可能被应用的插件配置
        UnregisteredConfigStore.instance.save(unregisteredConfig);
    }

    /**
     * 注册过的字段加载/移除
     */
    public static void applyRegistered(JsonObject config) {
        Map<String, ConfigItem> configItems = AbMockConfigs.getConfigItems();
        Map<String, ConfigItem> alternateConfigItems  = AbMockConfigs.getAlternateConfigItems();

        // 注册加载
        for (Map.Entry<String, ConfigItem> entry : configItems.entrySet()) {
            String key = entry.getKey();
            if (alternateConfigItems.containsKey(key)) //跳过替代品
                continue;
            ConfigItem configItem = entry.getValue();
            // Types outside the listed cases fall to default and are stored as JSON text.
            switch (configItem.type) {
                case BOOLEAN:
                    applyBoolean(config, key);
                    break;
                case INT:
                    applyInt(config, key);
                    break;
                case LONG:
                    applyLong(config, key);
                    break;
                case DOUBLE:
                    applyDouble(config, key);
                    break;
                case FLOAT:
                    applyFloat(config, key);
                    break;
                case STRING:
                    applyString(config, key);
                    break;
                case STRING_ARRAY:
                    applyStringArray(config, key);
                    break;
                default:
                    applyJsonObject(config, key);
                    break;
            }
        }

    }

    public static void applyPlugins(JsonObject config) {
        Map<BaseConfigPlugin, Boolean> plugins =  ConfigPluginRegistry.getInstance().plugins;
        Map<String, ConfigItem> configItems = AbMockConfigs.getConfigItems();

        // 注册加载
        for (Map.Entry<BaseConfigPlugin, Boolean> pluginEntry : plugins.entrySet()) {
            // True means the plugin counts as initialized and is skipped, so only entries marked
            // false are applied.
            boolean isInit = pluginEntry.getValue();
            if (isInit) {
                continue;
            }

            Map<String, ConfigItem> pluginConfigItems = pluginEntry.getKey().getConfigMap();
            if (pluginConfigItems == null) {
                continue;
            }
            for (Map.Entry<String, ConfigItem> entry : pluginConfigItems.entrySet()) {
                String key = entry.getKey();
                if (configItems != null && configItems.containsKey(key)) //跳过与平台冲突的
                    continue;
                ConfigItem configItem = entry.getValue();
                // This uses the same dispatch as applyRegistered, so a plugin key is written
                // exactly as a registered key of that type would be.
                switch (configItem.type) {
                    case BOOLEAN:
                        applyBoolean(config, key);
                        break;
                    case INT:
                        applyInt(config, key);
                        break;
                    case LONG:
                        applyLong(config, key);
                        break;
                    case DOUBLE:
                        applyDouble(config, key);
                        break;
                    case FLOAT:
                        applyFloat(config, key);
                        break;
                    case STRING:
                        applyString(config, key);
                        break;
                    case STRING_ARRAY:
                        applyStringArray(config, key);
                        break;
                    default:
                        applyJsonObject(config, key);
                        break;
                }
            }
        }
    }

    public static void applyBoolean(JsonObject config, String key) {
        try {
            // getAsJsonPrimitive throws when the value is an object, an array or JSON null; the
            // catch reports it and the stored value stays as it was.
            JsonPrimitive primitive = config.getAsJsonPrimitive(key);
            if (primitive != null) {
                // Numbers become true when nonzero, so 2 gives true and 0 gives false; other
                // primitives go through getAsBoolean, so the string "true" gives true.
                if (primitive.isNumber()) {
                    ConfigStore.instance.putBoolean(key, primitive.getAsInt()!=0);
                } else {
                    ConfigStore.instance.putBoolean(key, primitive.getAsBoolean());
                }
                return;
            }
            // Reached only when the key is absent, so dropping a key from the config clears its
            // stored value.
            ConfigStore.instance.remove(key);
        } catch (Throwable t) {
            ExceptionReporter.reportMessage(t  + "  , key: " + key);
        }
    }

    public static void applyInt(JsonObject config, String key) {
        try {
            JsonPrimitive primitive = config.getAsJsonPrimitive(key);
            if (primitive != null) {
                // true gives 1 and false gives 0. getAsInt truncates numbers, so 3.7 stores 3, and
                // an unparsable string throws and is reported.
                if (primitive.isBoolean()) {
                    ConfigStore.instance.putInt(key, primitive.getAsBoolean() ? 1 : 0);
                } else {
                    ConfigStore.instance.putInt(key, primitive.getAsInt());
                }
                return;
            }
            ConfigStore.instance.remove(key);
        } catch (Throwable t) {
            ExceptionReporter.reportMessage(t  + "  , key: " + key);
        }
    }

    public static void applyLong(JsonObject config, String key) {
        try {
            JsonElement jsonElement = config.get(key);
            if (jsonElement != null) {
                // Any element that converts is accepted, so the number 5 and the string "5" both
                // store 5L; JSON null throws and is reported.
                ConfigStore.instance.putLong(key, jsonElement.getAsLong());
            } else {
                ConfigStore.instance.remove(key);
            }
        } catch (Throwable t) {
            ExceptionReporter.reportMessage(t  + "  , key: " + key);
        }
    }


    public static void applyDouble(JsonObject config, String key) {
        try {
            JsonElement jsonElement = config.get(key);
            if (jsonElement != null) {
                ConfigStore.instance.putDouble(key, jsonElement.getAsDouble());
            } else {
                ConfigStore.instance.remove(key);
            }
        } catch (Throwable t) {
            ExceptionReporter.reportMessage(t  + "  , key: " + key);
        }
    }


    public static void applyFloat(JsonObject config, String key) {
        try {
            JsonElement jsonElement = config.get(key);
            if (jsonElement != null) {
                // getAsFloat narrows the value, so 0.1 is stored as the nearest float.
                ConfigStore.instance.putFloat(key, jsonElement.getAsFloat());
            } else {
                ConfigStore.instance.remove(key);
            }
        } catch (Throwable t) {
            ExceptionReporter.reportMessage(t  + "  , key: " + key);
        }
    }

    public static void applyString(JsonObject config, String key) {
        try {
            JsonElement jsonElement = config.get(key);
            if (jsonElement != null) {
                // getAsString also accepts numbers and booleans, storing 12 as "12"; objects and
                // arrays throw and are reported.
                ConfigStore.instance.putString(key, jsonElement.getAsString());
                return;
            } else if (config.has(key)) {
                ConfigStore.instance.putString(key, null);
                return;
            }
            ConfigStore.instance.remove(key);
        } catch (Throwable t) {
            ExceptionReporter.reportMessage(t  + "  , key: " + key);
        }
    }

    public static void applyJsonObject(JsonObject config, String key) {
        try {
            JsonElement jsonElement = config.get(key);
            if (jsonElement != null) {
                // Stores the element's JSON text, so the object {"x":1} becomes the string
                // {"x":1}, which ConfigStore.getObject can parse back.
                ConfigStore.instance.putString(key, jsonElement.toString());
                return;
            } else if (config.has(key)) {
                ConfigStore.instance.putString(key, null);
                return;
            }
            ConfigStore.instance.remove(key);
        } catch (Throwable t) {
            ExceptionReporter.reportMessage(t  + "  , key: " + key);
        }
    }

    public static void applyStringArray(JsonObject config, String key) {
        try {
            JsonElement jsonElement = config.get(key);
            if (jsonElement != null) {
                // Gson turns a JSON array such as ["a","b"] into a two-element array; a non-array
                // element throws and is reported.
                String[] strArray = ConfigStore.instance.getGson().fromJson(jsonElement, String[].class);
                ConfigStore.instance.putStringArray(key, strArray);
                return;
            } else if (config.has(key)) {
                ConfigStore.instance.putStringArray(key, null);
                return;
            }
            ConfigStore.instance.remove(key);
        } catch (Throwable t) {
            ExceptionReporter.reportMessage(t  + "  , key: " + key);
        }
    }

}
