/*
 * Turns nullable boxed values and loose boolean strings into primitives, using 0 or a caller-given
 * default instead of throwing.
 */
package com.bytedance.location.sdk.module.util;

public class SafeParseUtil {

    public static double unboxDouble(Double doubleVal) {
        if (doubleVal == null) {
            return 0d;
        } else {
            return doubleVal;
        }
    }

    public static long unboxLong(Long longVal) {
        if (longVal == null)
            return 0;
        else
            return longVal;
    }

    public static boolean parseBoolean(String value, boolean defaultv) {
        if (value == null) {
            return defaultv;
        } else if (value.equalsIgnoreCase("true")) {
            return true;
        } else if (value.equalsIgnoreCase("false")) {
            return false;
        } else {
            return defaultv;
        }
    }

}
