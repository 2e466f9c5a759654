package com.bytedance.ies.abmock.datacenter;

/**
 * Tells SettingsManager whether a settings key holds a value, even a null one.
 */
public interface SettingsValueProvider {
    boolean contains(String key);
}
