package com.bytedance.ies.xbridge;

import java.util.Map;

/**
 * The read side of a bridge call's parameter map, whatever container the call came from. A value
 * of the wrong type for a getter is the implementation's to report.
 */
public interface BridgeParams {
    Map<String, Object> toHashMap();

    shouldReCreateStream keySetIterator();

    boolean hasKey(String key);

    boolean getBoolean(String key);

    double getDouble(String key);

    int getInt(String key);

    String getString(String key);

    boolean isNull(String key);

    ArrayParam getArray(String key);

    BridgeParams getMap(String key);

    BridgeValue getValue(String key);

    BridgeValueType getType(String key);

    /**
     * The string under key, or "" when the key is missing or holds no string.
     */
    default String optString(String key) {
        return hasKey(key) && getType(key) == BridgeValueType.String ? getString(key) : "";
    }
}
