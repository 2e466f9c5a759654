/*
 * Lazily created shared registry that maps each config plugin to an initialized flag;
 * ConfigApplier.applyPlugins applies only plugins whose flag is false.
 */
package com.bytedance.ies.abmock.datacenter.plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigPluginRegistry {
    public static volatile ConfigPluginRegistry instance;
    public Map<BaseConfigPlugin, Boolean> plugins = new ConcurrentHashMap<>();

    public static ConfigPluginRegistry getInstance() {
        // The volatile field lets this double-checked lock publish a fully built instance.
        if (instance == null) {
            synchronized (ConfigPluginRegistry.class) {
                if (instance == null) {
                    instance = new ConfigPluginRegistry();
                }
            }
        }
        return instance;
    }
}
