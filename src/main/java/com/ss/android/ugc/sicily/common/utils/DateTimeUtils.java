/*
 * Turns a past timestamp into a short feed label relative to now, using string resources for
 * recent times and formatted dates for older ones. Both methods walk the same ladder: just now,
 * minutes, hours since midnight, yesterday with a clock time, a few days, then month-day within
 * this year or a full date. They differ in the just-now threshold and in how the few-days window
 * and its count are worked out. Each shared SimpleDateFormat field is locked while it is used.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * <p>Description: 日期时间工具类</p >
 */

public class DateTimeUtils {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Read once when the class loads, so the formats below that use it keep this locale even if
     * the default changes later.
     */
    public static Locale locale = Locale.getDefault();
    public static final SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
    public static final SimpleDateFormat chineseYmdFormat = new SimpleDateFormat("yyyy年MM月dd日", locale);
    public static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd", locale);
    public static final SimpleDateFormat chineseMonthDayFormat = new SimpleDateFormat("MM月dd日", locale);
    public static final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm", locale);
    public static final SimpleDateFormat dotYmdFormat = new SimpleDateFormat("yyyy.MM.dd", locale);
    public static final SimpleDateFormat dotMonthDayFormat = new SimpleDateFormat("MM.dd", locale);
    public static final SimpleDateFormat ymdHourMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale);
    /**
     * These two take Locale.getDefault() directly rather than the locale field.
     */
    public static final SimpleDateFormat chineseMonthDayDefaultFormat =
            new SimpleDateFormat("MM月dd日", Locale.getDefault());
    public static final SimpleDateFormat chineseYmdDefaultFormat =
            new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());

    public static String getRelativeTime(Context context, long timeInMillis) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Long.valueOf(timeInMillis)}, null, patchRedirect, true, 49656);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Milliseconds elapsed since the timestamp. A future timestamp gives a negative value and
        // so lands in the just-now branch.
        long timeInMillis1 = Calendar.getInstance().getTimeInMillis() - timeInMillis;
        if (timeInMillis1 < 60000) {
            return context.getString(R.string.homepage_feed_time_just_now);
        }
        if (timeInMillis1 < 3600000) {
            // Whole minutes, truncated: 150000 ms elapsed gives 2.
            return context.getString(R.string.homepage_feed_time_minute, timeInMillis1 / 60000);
        }
        // Midnight of the current day, found by zeroing hour, minute and second on a calendar for
        // now; milliseconds are left as they were.
        Calendar todayStartCalendar = Calendar.getInstance();
        todayStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayStartCalendar.set(Calendar.MINUTE, 0);
        todayStartCalendar.set(Calendar.SECOND, 0);
        long todayStart = todayStartCalendar.getTimeInMillis();
        // Same-day times at least an hour old show truncated hours, so 5400000 ms elapsed gives 1.
        if (timeInMillis >= todayStart) {
            return context.getString(R.string.homepage_feed_time_hour, timeInMillis1 / 3600000);
        }
        // Moving the midnight calendar back one day gives the start of yesterday. Anything from
        // then until today's midnight shows the yesterday string followed by HH:mm.
        todayStartCalendar.add(Calendar.DAY_OF_YEAR, -1);
        long yesterdayStart = todayStartCalendar.getTimeInMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        if (timeInMillis >= yesterdayStart) {
            // SimpleDateFormat keeps mutable state, so each shared format is locked while it
            // formats.
            synchronized (hourMinuteFormat) {
                return context.getString(R.string.homepage_feed_time_yesterday) + hourMinuteFormat.format(calendar.getTime());
            }
        }
        // For times older than yesterday with less than four days (345600000 ms) elapsed, shows
        // whole days elapsed, so 50 hours gives 2.
        if (timeInMillis1 < 345600000) {
            return context.getString(R.string.homepage_feed_time_day, timeInMillis1 / 86400000);
        }
        todayStartCalendar = Calendar.getInstance();
        // January 1 at midnight of the current year. Earlier timestamps get the full yyyy-MM-dd
        // form, and later ones get MM-dd.
        todayStartCalendar.set(Calendar.DAY_OF_YEAR, 1);
        todayStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayStartCalendar.set(Calendar.MINUTE, 0);
        todayStartCalendar.set(Calendar.SECOND, 0);
        long currentYearStart = todayStartCalendar.getTimeInMillis();
        if (timeInMillis >= currentYearStart) {
            synchronized (monthDayFormat) {
                return monthDayFormat.format(calendar.getTime());
            }
        } else {
            synchronized (ymdFormat) {
                return ymdFormat.format(calendar.getTime());
            }
        }

    }

    /**
     * Works like getRelativeTime, except that the just-now window is the given number of minutes
     * and the day count is based on calendar days before today.
     */
    public static String getRelativeTimeWithMinutes(Context context, long timeInMillis, int minutes) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Long.valueOf(timeInMillis), Integer.valueOf(minutes)}, null, patchRedirect, true, 49653);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        long timeInMillis1 = Calendar.getInstance().getTimeInMillis() - timeInMillis;
        // With minutes set to 5, a timestamp 4 minutes old shows just now. A value of 60 or more
        // makes the minute branch unreachable, since anything under an hour is already just now.
        if (timeInMillis1 < minutes * 60000L) {
            return context.getString(R.string.homepage_feed_time_just_now);
        }
        if (timeInMillis1 < 3600000) {
            return context.getString(R.string.homepage_feed_time_minute, timeInMillis1 / 60000);
        }
        Calendar todayStartCalendar = Calendar.getInstance();
        todayStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayStartCalendar.set(Calendar.MINUTE, 0);
        todayStartCalendar.set(Calendar.SECOND, 0);
        long todayStart = todayStartCalendar.getTimeInMillis();
        if (timeInMillis >= todayStart) {
            return context.getString(R.string.homepage_feed_time_hour, timeInMillis1 / 3600000);
        }
        todayStartCalendar.add(Calendar.DAY_OF_YEAR, -1);
        long yesterdayStart = todayStartCalendar.getTimeInMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        if (timeInMillis >= yesterdayStart) {
            synchronized (hourMinuteFormat) {
                return context.getString(R.string.homepage_feed_time_yesterday) + hourMinuteFormat.format(calendar.getTime());
            }
        }
        // The calendar already points at yesterday's start, so two more days back reaches the
        // start of the third day before today.
        todayStartCalendar.add(Calendar.DAY_OF_YEAR, -2);
        long threeDayStart = todayStartCalendar.getTimeInMillis();
        if (timeInMillis >= threeDayStart) {
            // Counts calendar days rather than elapsed time: a timestamp 36 hours before today's
            // midnight gives 36/24 = 1, plus 1, so 2.
            return context.getString(R.string.homepage_feed_time_day, ((todayStart - timeInMillis) / 86400000) + 1);
        }
        todayStartCalendar = Calendar.getInstance();
        todayStartCalendar.set(Calendar.DAY_OF_YEAR, 1);
        todayStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayStartCalendar.set(Calendar.MINUTE, 0);
        todayStartCalendar.set(Calendar.SECOND, 0);
        long currentYearStart = todayStartCalendar.getTimeInMillis();
        if (timeInMillis >= currentYearStart) {
            synchronized (monthDayFormat) {
                return monthDayFormat.format(calendar.getTime());
            }
        } else {
            synchronized (ymdFormat) {
                return ymdFormat.format(calendar.getTime());
            }
        }

    }
}
