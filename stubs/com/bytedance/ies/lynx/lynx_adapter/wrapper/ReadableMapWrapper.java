// Stand-in for the Lynx adapter (the Lynx engine is not served): a map of page values, read by key.
package com.bytedance.ies.lynx.lynx_adapter.wrapper;

import java.util.HashMap;

public interface ReadableMapWrapper {
    int size();

    HashMap<String, Object> toHashMap();

    boolean hasKey(String key);

    boolean isNull(String key);

    boolean getBoolean(String key);

    boolean getBoolean(String key, boolean defaultValue);

    double getDouble(String key);

    double getDouble(String key, double defaultValue);

    Long getLong(String key);

    Long getLong(String key, long defaultValue);

    int getInt(String key);

    int getInt(String key, int defaultValue);

    String getString(String key);

    String getString(String key, String defaultValue);

    byte[] getByteArray(String key);

    byte[] getByteArray(String key, byte[] defaultValue);

    ReadableArrayWrapper getArray(String key);

    ReadableArrayWrapper getArray(String key, ReadableArrayWrapper defaultValue);

    ReadableMapWrapper getMap(String key);

    ReadableMapWrapper getMap(String key, ReadableMapWrapper defaultValue);

    DynamicWrapper getDynamic(String key);

    ReadableTypeWrapper getType(String key);
}
