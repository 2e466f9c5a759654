/*
 * Computes the local-time millisecond bounds of today and yesterday and tests whether a timestamp
 * falls inside them. getTodayRange and getYesterdayRange each build two Calendar instances from
 * the current time in the default time zone. One is truncated to the start of the day and the
 * other pushed to its last millisecond, and both are returned in a TimeRange. isInToday and
 * isInYesterday recompute the range on every call, so the answer depends on when the check runs.
 * PatchProxy.proxy can supply a result that replaces any method body here.
 */
package com.ss.android.ugc.aweme.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Calendar;

public class DayRangeUtils {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Holds inclusive epoch-millisecond bounds: startTime is the first millisecond of the day and
     * endTime the last.
     */
    public static class TimeRange {
        public long endTime;
        public long startTime;
    }

    public static TimeRange getYesterdayRange() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 40250);
        if (result.isSupported) {
            return (TimeRange) result.result;
        }
        Calendar startCalendar = Calendar.getInstance();
        // Field 5 is Calendar.DAY_OF_MONTH, so this steps back one day and rolls the month and
        // year as needed, for example from the first of a month to the last day of the previous
        // month.
        startCalendar.add(5, -1);
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so zeroing them gives
        // local midnight of the chosen day.
        startCalendar.set(11, 0);
        startCalendar.set(12, 0);
        startCalendar.set(13, 0);
        startCalendar.set(14, 0);
        long startMillis = startCalendar.getTime().getTime();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(5, -1);
        // Setting 23:59:59.999 gives the last millisecond of the same day, so on a 24-hour day
        // endTime minus startTime is 86,399,999.
        endCalendar.set(11, 23);
        endCalendar.set(12, 59);
        endCalendar.set(13, 59);
        endCalendar.set(14, 999);
        long endMillis = endCalendar.getTime().getTime();
        TimeRange timeRange = new TimeRange();
        timeRange.startTime = startMillis;
        timeRange.endTime = endMillis;
        return timeRange;
    }

    public static TimeRange getTodayRange() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 40239);
        if (result.isSupported) {
            return (TimeRange) result.result;
        }
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(11, 0);
        startCalendar.set(12, 0);
        startCalendar.set(13, 0);
        startCalendar.set(14, 0);
        long startMillis = startCalendar.getTime().getTime();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(11, 23);
        endCalendar.set(12, 59);
        endCalendar.set(13, 59);
        endCalendar.set(14, 999);
        long endMillis = endCalendar.getTime().getTime();
        TimeRange timeRange = new TimeRange();
        timeRange.startTime = startMillis;
        timeRange.endTime = endMillis;
        return timeRange;
    }

    public static boolean isInToday(long timeMillis) {
        boolean inRange;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeMillis)}, null, quickRedirect, true, 40245);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        TimeRange todayRange = getTodayRange();
        // Inclusive comparisons keep both bounds, so exactly midnight and 23:59:59.999 count as
        // inside the day.
        if (timeMillis < todayRange.startTime || timeMillis > todayRange.endTime) {
            inRange = false;
        } else {
            inRange = true;
        }
        return inRange;
    }

    public static boolean isInYesterday(long timeMillis) {
        boolean inRange;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeMillis)}, null, quickRedirect, true, 40244);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        TimeRange yesterdayRange = getYesterdayRange();
        // Same inclusive bounds as isInToday, applied to the previous local day.
        if (timeMillis < yesterdayRange.startTime || timeMillis > yesterdayRange.endTime) {
            inRange = false;
        } else {
            inRange = true;
        }
        return inRange;
    }
}
