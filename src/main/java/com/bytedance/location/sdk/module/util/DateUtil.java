package com.bytedance.location.sdk.module.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic for the cache and settings expiry checks.
 */
public final class DateUtil {
    private DateUtil() {
    }

    /**
     * The given date moved by the given number of hours; the date itself is left unchanged.
     */
    public static Date addHours(Date date, int hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return calendar.getTime();
    }

    /**
     * The given date moved by the given number of days; the date itself is left unchanged.
     */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
