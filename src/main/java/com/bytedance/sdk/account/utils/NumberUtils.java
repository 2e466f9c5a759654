package com.bytedance.sdk.account.utils;

/**
 * Number parsing that falls back to a default value on null or malformed text.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static long parseLong(String text, long defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
