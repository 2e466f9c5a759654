/*
 * Each getter takes a key, a fallback and lockExp, which in AbMockDataCenter keeps the first value
 * read until refresh or reload.
 */
package com.bytedance.ies.abmock.datacenter;

/**
 * Where ConfigManager reads config values from.
 */
public interface AbMockDataSource {
    int getInt(String key, int defValue, boolean lockExp);

    long getLong(String key, long defValue, boolean lockExp);

    String getString(String key, String defValue, boolean lockExp);

    boolean getBoolean(String key, boolean defValue, boolean lockExp);

    Object getObject(String key, boolean lockExp);
}
