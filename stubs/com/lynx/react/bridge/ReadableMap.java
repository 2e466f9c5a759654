// Stand-in for the Lynx engine's bridge values (the Lynx renderer is not served): the read side of
// a map passed between a page and the host.
package com.lynx.react.bridge;

import java.util.HashMap;

/**
 * The defaults build on the abstract getters: a getter with a default returns it for a missing or
 * null key, getLong truncates getDouble, and size() builds a full toHashMap copy.
 */
public interface ReadableMap {
    boolean hasKey(String key);

    boolean isNull(String key);

    boolean getBoolean(String key);

    double getDouble(String key);

    int getInt(String key);

    String getString(String key);

    ReadableArray getArray(String key);

    ReadableMap getMap(String key);

    a_2 getDynamic(String key);

    ReadableType getType(String key);

    ReadableMapKeySetIterator keySetIterator();

    HashMap<String, Object> toHashMap();

    default int size() {
        return toHashMap().size();
    }

    default boolean getBoolean(String key, boolean defaultValue) {
        return hasKey(key) && !isNull(key) ? getBoolean(key) : defaultValue;
    }

    default double getDouble(String key, double defaultValue) {
        return hasKey(key) && !isNull(key) ? getDouble(key) : defaultValue;
    }

    default long getLong(String key) {
        return (long) getDouble(key);
    }

    default long getLong(String key, long defaultValue) {
        return hasKey(key) && !isNull(key) ? getLong(key) : defaultValue;
    }

    default int getInt(String key, int defaultValue) {
        return hasKey(key) && !isNull(key) ? getInt(key) : defaultValue;
    }

    default String getString(String key, String defaultValue) {
        return hasKey(key) && !isNull(key) ? getString(key) : defaultValue;
    }

    default byte[] getByteArray(String key) {
        Object value = toHashMap().get(key);
        return value instanceof byte[] ? (byte[]) value : null;
    }

    default byte[] getByteArray(String key, byte[] defaultValue) {
        byte[] value = getByteArray(key);
        return value != null ? value : defaultValue;
    }
}
