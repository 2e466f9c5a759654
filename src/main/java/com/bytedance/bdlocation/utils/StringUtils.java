/*
 * Formats epoch milliseconds as text, by default as yyyy-MM-dd HH:mm:ss in the device's default
 * locale and time zone; each call that takes a pattern builds a new SimpleDateFormat.
 */
package com.bytedance.bdlocation.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    public static String millis2String(final long millis) {
        return millis2String(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String millis2String(final long millis, final String pattern) {
        Locale defaultLocale = Locale.getDefault();
        return millis2String(millis, new SimpleDateFormat(pattern, defaultLocale));
    }

    public static String millis2String(final long millis, final DateFormat format) {
        return format.format(new Date(millis));
    }
}
