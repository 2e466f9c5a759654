/*
 * Parses integers with a fallback, lowercases strings that may be null or empty, and formats
 * millisecond timestamps as dates in the default locale.
 */
package com.bytedance.location.sdk.module.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TextFormatUtil {

    public static int parseInt(String str) {
        return parseIntOrDefault(str, 0);
    }

    public static String toLowerCaseSafe(String str) {
        // null and "" are returned unchanged, which avoids a NullPointerException on null.
        return TextUtils.isEmpty(str) ? str : str.toLowerCase();
    }

    public static String formatDefault(long timestamp) {
        return formatWithPattern(timestamp, "yyyy-MM-dd HH:mm:ss");
    }

    public static int parseIntOrDefault(String str, int defaultValue) {
        // Null or non-numeric text such as "12a" throws NumberFormatException, which yields the
        // default; parseInt passes 0 as that default.
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String formatWithPattern(long timestamp, String pattern) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads. The input is in milliseconds, so the epoch-second timestamps in the model
        // classes must be multiplied by 1000 first.
        return formatDate(timestamp, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public static String formatDate(long timestamp, DateFormat dateFormat) {
        return dateFormat.format(new Date(timestamp));
    }
}
