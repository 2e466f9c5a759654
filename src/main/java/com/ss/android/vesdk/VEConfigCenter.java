package com.ss.android.vesdk;

import java.util.HashMap;
import java.util.Map;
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
     * Every option set so far with its value and the type that value has.
     */
    public Map<String, ValuePkt> getConfigs() {
        Map<String, ValuePkt> configs = new HashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            configs.put(entry.getKey(), new ValuePkt(DataType.of(entry.getValue()), entry.getValue()));
        }
        return configs;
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

    /**
     * The kind of value an option holds; STRING stands for any value that is not one of the others.
     */
    public enum DataType {
        BOOLEAN,
        INTEGER,
        LONG,
        FLOAT,
        STRING;

        static DataType of(Object value) {
            if (value instanceof Boolean) {
                return BOOLEAN;
            }
            if (value instanceof Integer) {
                return INTEGER;
            }
            if (value instanceof Long) {
                return LONG;
            }
            if (value instanceof Float) {
                return FLOAT;
            }
            return STRING;
        }
    }

    /**
     * One option's value and its type.
     */
    public static final class ValuePkt {
        public final DataType type;
        public final Object value;

        public ValuePkt(DataType type, Object value) {
            this.type = type;
            this.value = value;
        }
    }
}
