package com.bytedance.applog.monitor;

import java.util.Calendar;

/**
 * Day checks for the monitor counters, in the device's time zone.
 */
public final class MonitorTimeUtils {
    private MonitorTimeUtils() {
    }

    /**
     * Whether the time in milliseconds falls on the current calendar day.
     */
    public static boolean isToday(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
