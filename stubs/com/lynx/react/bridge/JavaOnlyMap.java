// Stand-in for the Lynx engine's bridge values (the Lynx renderer is not served): a map held in Java
// alone, in insertion order. Numbers read back as the type asked for.
package com.lynx.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values are kept boxed in a LinkedHashMap, and isNull is true both for a missing key and for one
 * put as null, while hasKey tells them apart. keySetIterator walks a copy of the keys, so later
 * puts don't disturb it. toHashMap loses the insertion order.
 */
public class JavaOnlyMap implements WritableMap {
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    @Override
    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    @Override
    public boolean isNull(String key) {
        return values.get(key) == null;
    }

    @Override
    public boolean getBoolean(String key) {
        return (Boolean) values.get(key);
    }

    @Override
    public double getDouble(String key) {
        return ((Number) values.get(key)).doubleValue();
    }

    @Override
    public int getInt(String key) {
        return ((Number) values.get(key)).intValue();
    }

    @Override
    public String getString(String key) {
        return (String) values.get(key);
    }

    @Override
    public ReadableArray getArray(String key) {
        return (ReadableArray) values.get(key);
    }

    @Override
    public ReadableMap getMap(String key) {
        return (ReadableMap) values.get(key);
    }

    @Override
    public a_2 getDynamic(String key) {
        return new JavaOnlyDynamic(values.get(key));
    }

    @Override
    public ReadableType getType(String key) {
        return JavaOnlyDynamic.typeOf(values.get(key));
    }

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
        final Iterator<String> keys = new ArrayList<>(values.keySet()).iterator();
        return new ReadableMapKeySetIterator() {
            @Override
            public boolean hasNextKey() {
                return keys.hasNext();
            }

            @Override
            public String nextKey() {
                return keys.next();
            }
        };
    }

    /**
     * Nested maps and arrays come out as HashMaps and ArrayLists.
     */
    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            result.put(entry.getKey(), JavaOnlyDynamic.toPlain(entry.getValue()));
        }
        return result;
    }

    @Override
    public void putNull(String key) {
        values.put(key, null);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        values.put(key, value);
    }

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public void putArray(String key, WritableArray value) {
        values.put(key, value);
    }

    @Override
    public void putMap(String key, WritableMap value) {
        values.put(key, value);
    }
}
