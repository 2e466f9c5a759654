/*
 * Base for plugins that expose a key-to-ConfigItem map, which ConfigApplier.applyPlugins reads and
 * writes by type.
 */
package com.bytedance.ies.abmock.datacenter.plugin;

import com.bytedance.ies.abmock.ConfigItem;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseConfigPlugin {
    public Map<String, ConfigItem> configMap = new HashMap<>();

    public void addConfigStub() {
    };

    public Map<String, ConfigItem> getConfigMap() {
        return configMap;
    }
}
