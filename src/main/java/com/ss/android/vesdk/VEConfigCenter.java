package com.ss.android.vesdk;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Free-form SDK options by key, applied before the named settings.
 */
public final class VEConfigCenter {
    private static final VEConfigCenter INSTANCE = new VEConfigCenter();

    public final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public static VEConfigCenter getInstance() {
        return INSTANCE;
    }

    /**
     * A null value removes the key.
     */
    public void set(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
