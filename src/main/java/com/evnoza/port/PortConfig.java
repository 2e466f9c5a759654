/*
 * Interface for typed configuration lookups: string-keyed getters that each take a default value,
 * an int lookup by SettingsKey, and a key presence check.
 */
package com.evnoza.port;

import com.evnoza.settings.SettingsKey;

public interface PortConfig {

    String getString(String key, String defValue);

    int getInt(String key, int defValue);

    float getFloat(String key, float defValue);

    boolean getBoolean(String key, boolean defValue);

    int getSettingInt(SettingsKey key);

    boolean hasKey(String key);
}
