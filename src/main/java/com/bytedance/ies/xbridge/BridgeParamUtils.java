/*
 * Reads a typed value only when has confirms that params is non-null, the key exists and its
 * declared type matches exactly; otherwise the caller's default is returned. The masked forms only
 * choose the default and then delegate to the three-argument read. The get-, $default- and
 * Params-named forms forward to the opt- forms, so every read goes through one check.
 */
package com.bytedance.ies.xbridge;

/**
 * Typed reads of bridge parameters that fall back to a default when the key is missing or holds a
 * value of another type. The five-argument forms take a mask: bit 2 replaces the given default
 * with the plain one ("", false or null).
 */
public final class BridgeParamUtils {
    private BridgeParamUtils() {
    }

    private static boolean has(BridgeParams params, String key, BridgeValueType type) {
        // The type must match exactly, so a key whose type is Null, or any other type than the one
        // asked for, falls back to the default rather than being converted.
        return params != null && params.hasKey(key) && params.getType(key) == type;
    }

    public static String optString(BridgeParams params, String key, String defaultValue) {
        // params.getString runs only after the type check passes, so an implementation's own
        // wrong-type handling is not reached from here.
        return has(params, key, BridgeValueType.String) ? params.getString(key) : defaultValue;
    }

    public static String optString(BridgeParams params, String key, String defaultValue, int mask, Object marker) {
        // When bit 2 is set, "" replaces defaultValue: mask 3 gives "", while mask 1 keeps the
        // given default. The marker argument is ignored.
        return optString(params, key, (mask & 2) != 0 ? "" : defaultValue);
    }

    public static String optString$default(BridgeParams params, String key, String defaultValue, int mask, Object marker) {
        return optString(params, key, defaultValue, mask, marker);
    }

    public static String getString(BridgeParams params, String key, String defaultValue) {
        return optString(params, key, defaultValue);
    }

    public static String getString(BridgeParams params, String key, String defaultValue, int mask, Object marker) {
        return optString(params, key, defaultValue, mask, marker);
    }

    public static String getString$default(BridgeParams params, String key, String defaultValue, int mask, Object marker) {
        return optString(params, key, defaultValue, mask, marker);
    }

    public static boolean optBoolean(BridgeParams params, String key, boolean defaultValue) {
        return has(params, key, BridgeValueType.Boolean) ? params.getBoolean(key) : defaultValue;
    }

    public static boolean optBoolean(BridgeParams params, String key, boolean defaultValue, int mask, Object marker) {
        // With bit 2 set, the expression makes the default false whatever was passed; with bit 2
        // clear, the passed default stands.
        return optBoolean(params, key, (mask & 2) == 0 && defaultValue);
    }

    public static boolean optBoolean$default(BridgeParams params, String key, boolean defaultValue, int mask, Object marker) {
        return optBoolean(params, key, defaultValue, mask, marker);
    }

    public static boolean getBoolean(BridgeParams params, String key, boolean defaultValue) {
        return optBoolean(params, key, defaultValue);
    }

    public static ArrayParam optArray(BridgeParams params, String key, ArrayParam defaultValue) {
        return has(params, key, BridgeValueType.Array) ? params.getArray(key) : defaultValue;
    }

    public static ArrayParam optArray(BridgeParams params, String key, ArrayParam defaultValue, int mask, Object marker) {
        // With bit 2 set, the fallback is null, so a caller using the mask must handle a null
        // array.
        return optArray(params, key, (mask & 2) != 0 ? null : defaultValue);
    }

    public static BridgeParams optMap(BridgeParams params, String key, BridgeParams defaultValue) {
        return has(params, key, BridgeValueType.Map) ? params.getMap(key) : defaultValue;
    }

    public static BridgeParams optMap(BridgeParams params, String key, BridgeParams defaultValue, int mask, Object marker) {
        // This works the same way as the array form: bit 2 makes a missing or non-Map key return
        // null.
        return optMap(params, key, (mask & 2) != 0 ? null : defaultValue);
    }

    public static BridgeParams optParams(BridgeParams params, String key, BridgeParams defaultValue) {
        // Parameters are read as a nested Map-typed value, so a key holding an Array or a String
        // returns the default.
        return optMap(params, key, defaultValue);
    }

    public static BridgeParams optParams(BridgeParams params, String key, BridgeParams defaultValue, int mask, Object marker) {
        return optMap(params, key, defaultValue, mask, marker);
    }

    public static BridgeParams optParams$default(BridgeParams params, String key, BridgeParams defaultValue, int mask, Object marker) {
        return optMap(params, key, defaultValue, mask, marker);
    }

    public static BridgeParams getParams(BridgeParams params, String key, BridgeParams defaultValue, int mask, Object marker) {
        return optMap(params, key, defaultValue, mask, marker);
    }
}
