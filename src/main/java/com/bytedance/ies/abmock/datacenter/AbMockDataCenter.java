package com.bytedance.ies.abmock.datacenter;

import com.bytedance.ies.abmock.AbMockConfigs;
import com.bytedance.ies.abmock.AbMockSdk;
import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;
import com.bytedance.ies.abmock.datacenter.config.AbMockConfig;
import com.bytedance.ies.abmock.datacenter.store.ConfigApplier;
import com.bytedance.ies.abmock.datacenter.store.ConfigStore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads config values from ConfigStore, where ConfigApplier writes them. An enabled mock config
 * wins over the store. A value read with lockExp keeps its first value until refresh or reload,
 * so an experiment does not change under a running screen.
 */
public class AbMockDataCenter implements AbMockConfigFactory {
    public static volatile AbMockDataCenter instance;

    public AbMockCallback callback;
    public AbMockConfig mockConfig;
    public final Map<String, Object> lockedValues = new ConcurrentHashMap<>();

    public static AbMockDataCenter getInstance() {
        if (instance == null) {
            synchronized (AbMockDataCenter.class) {
                if (instance == null) {
                    instance = new AbMockDataCenter();
                }
            }
        }
        return instance;
    }

    public void init(AbMockCallback callback, AbMockConfig config) {
        this.callback = callback;
        this.mockConfig = config;
        if (config != null && callback != null && callback.isEnabled()) {
            config.init(AbMockSdk.getInstance().application);
        }
    }

    /**
     * Drops the locked values, so the next reads see the store.
     */
    public void refresh() {
        lockedValues.clear();
    }

    public void reload() {
        lockedValues.clear();
    }

    /**
     * Applies the last config again, so the store holds it.
     */
    public void persist() {
        if (ConfigApplier.currentConfig != null) {
            ConfigApplier.apply(ConfigApplier.currentConfig);
        }
    }

    private Object getMock(String key) {
        if (callback != null && mockConfig != null && callback.isEnabled() && mockConfig.enable()) {
            return mockConfig.get(key);
        }
        return null;
    }

    private Object locked(String key, boolean lockExp, Object value) {
        if (!lockExp) {
            return value;
        }
        Object old = lockedValues.get(key);
        if (old != null) {
            return old;
        }
        if (value != null) {
            lockedValues.put(key, value);
        }
        return value;
    }

    @Override
    public int getInt(String key, int defValue, boolean lockExp) {
        Object mock = getMock(key);
        if (mock instanceof Number) {
            return ((Number) mock).intValue();
        }
        return ((Number) locked(key, lockExp, ConfigStore.instance.getInt(key, defValue))).intValue();
    }

    @Override
    public long getLong(String key, long defValue, boolean lockExp) {
        Object mock = getMock(key);
        if (mock instanceof Number) {
            return ((Number) mock).longValue();
        }
        return ((Number) locked(key, lockExp, ConfigStore.instance.getLong(key, defValue))).longValue();
    }

    @Override
    public String getString(String key, String defValue, boolean lockExp) {
        Object mock = getMock(key);
        if (mock != null) {
            return String.valueOf(mock);
        }
        Object value = locked(key, lockExp, ConfigStore.instance.getString(key, defValue));
        return value == null ? null : String.valueOf(value);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue, boolean lockExp) {
        Object mock = getMock(key);
        if (mock instanceof Boolean) {
            return (Boolean) mock;
        }
        return (Boolean) locked(key, lockExp, ConfigStore.instance.getBoolean(key, defValue));
    }

    /**
     * A STRING_ARRAY key gives its array; any other key its stored text, which for an object key
     * is the raw JSON.
     */
    @Override
    public Object getObject(String key, boolean lockExp) {
        Object mock = getMock(key);
        if (mock != null) {
            return mock;
        }
        ConfigItem item = AbMockConfigs.getConfigItems().get(key);
        if (item != null && item.type == SaveConfigType.ConfigType.STRING_ARRAY) {
            return locked(key, lockExp, ConfigStore.instance.getStringArray(key));
        }
        return locked(key, lockExp, ConfigStore.instance.getString(key, null));
    }

    /**
     * Parses the stored JSON into type; a key with no stored value gives its registered default.
     */
    public Object getTypedValue(String key, boolean throwException, boolean splitTrim, Class type) {
        Object mock = getMock(key);
        if (mock != null) {
            return mock;
        }
        if (type == String[].class && ConfigStore.instance.hasKey(key)) {
            return ConfigStore.instance.getStringArray(key);
        }
        Object value = ConfigStore.instance.hasKey(key) ? ConfigStore.instance.getObject(key, type) : null;
        if (value == null) {
            ConfigItem item = AbMockConfigs.getConfigItems().get(key);
            return item == null ? null : item.defaultValue;
        }
        return value;
    }
}
