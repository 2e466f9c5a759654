// Stand-in for the maker's key-value storage SDK (Keva): named repositories, one instance per
// name for the life of the process.
package com.bytedance.keva;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Keva {
    private static final Map<String, Keva> repos = new ConcurrentHashMap<>();

    private final String name;
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private Keva(String name) {
        this.name = name;
    }

    public static Keva getRepo(String name) {
        Keva repo = repos.get(name);
        if (repo == null) {
            repo = new Keva(name);
            Keva previous = repos.putIfAbsent(name, repo);
            if (previous != null) {
                repo = previous;
            }
        }
        return repo;
    }

    public int getInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public void storeBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void storeString(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void clear() {
        values.clear();
    }
}
