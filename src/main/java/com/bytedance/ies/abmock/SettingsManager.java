/*
 * Singleton read path for settings. fetchValue first asks the mock config held by AbMockSdk and
 * falls back to AbMockDelegate only when no mock value exists, while the primitive getters skip
 * mocks and go straight to the delegate with lockExp false. The class-based getters instead
 * resolve the class's default through AbSettingsManager. AbMockSdk.init sets
 * settingsValueProvider, which getValueOrDefault relies on.
 */
package com.bytedance.ies.abmock;

import com.bytedance.ies.abmock.datacenter.SettingsValueProvider;
import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import java.util.ArrayList;
import java.util.List;

public class SettingsManager {
    public volatile static SettingsManager instance = null;

    public List<Object> objects = new ArrayList<>();
    public SettingsValueProvider settingsValueProvider;

    public SettingsValueProvider getSettingsValueProvider() {
        return settingsValueProvider;
    }

    public SettingsManager() {
    }
    
    public static SettingsManager getInstance() {
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager();
                }
            }
        }
        return instance;
    }

    /**
     * The isEnabled check short-circuits first, so getConfig is called only when the callback
     * reports enabled; a null result means there is no mock for that key.
     */
    private <T> T getMockValue(String key) {
        if (AbMockSdk.getInstance().isEnabled() && AbMockSdk.getInstance().getConfig().enable()) {
            T ret = (T) AbMockSdk.getInstance().getConfig().get(key);
            if (ret != null) {
                AbMockLogger.log(key + " use mock data!!");
                return ret;
            }
        }
        return null;
    }

    public <T> T getValue(String key, Class tClass) {
        return fetchValue(key,tClass);
    }

    public int getInt(String key, int defValue) {
        return AbMockDelegate.getInstance().getInt(key, defValue, false);
    }

    /**
     * A mock value wins even if its type differs from keyType. String arrays use the untyped
     * getObject path, and every other type goes through getObjectOfType.
     */
    private <T> T fetchValue(String key, Class keyType) {
        T mock = getMockValue(key);
        if (mock != null) {
            return mock;
        }

        if (keyType == String[].class) {
             return AbMockDelegate.getInstance().getObject(key, false);
        }
        return AbMockDelegate.getInstance().getObjectOfType(key, false, keyType);
    }

    /**
     * A settings class read as a whole answers its default group (the field its annotation marks
     * as default).
     */
    public Object getSettings(Class config) {
        return AbSettingsManager.defaultValueOf(config);
    }

    /**
     * Converts the class's default through intOf; getBooleanValue and getLongValue do the same
     * with their own converters.
     */
    public int getIntValue(Class config) {
        return AbSettingsManager.intOf(AbSettingsManager.defaultValueOf(config));
    }

    public long getLong(String key, long defValue) {
        return AbMockDelegate.getInstance().getLong(key, defValue, false);
    }

    public String getString(String key, String defValue) {
        return AbMockDelegate.getInstance().getString(key, defValue, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return AbMockDelegate.getInstance().getBoolean(key, defValue, false);
    }

    /**
     * Worked cases: value "x" returns "x"; a null value whose key the provider knows returns null;
     * a null value with an unknown key returns defaultValue. Any exception, including one from a
     * null provider, also yields defaultValue.
     */
    public <T> T getValueOrDefault(String key, Class type, Object defaultValue) {
        try {
            Object value = getValue(key, type);
            if (value != null || settingsValueProvider.contains(key)) {
                defaultValue = value;
            }
        } catch (Throwable th) {
            // fall back to the default value
        }
        return (T) defaultValue;
    }

    public boolean getBooleanValue(Class config) {
        return AbSettingsManager.booleanOf(AbSettingsManager.defaultValueOf(config));
    }

    public long getLongValue(Class config) {
        return AbSettingsManager.longOf(AbSettingsManager.defaultValueOf(config));
    }

    public Object getObjectValue(Class config) {
        return AbSettingsManager.defaultValueOf(config);
    }

    public Object getTypedValue(Class config) {
        return AbSettingsManager.defaultValueOf(config);
    }

    public Object getMapValue(Class config) {
        return AbSettingsManager.defaultValueOf(config);
    }
}
