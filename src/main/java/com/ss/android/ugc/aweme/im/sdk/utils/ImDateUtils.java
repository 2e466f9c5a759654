/*
 * Turns millisecond timestamps into display strings for chat and session lists. The three
 * formatSession methods share one ladder. A zero timestamp gives an empty string and an earlier
 * calendar year gives MM-dd. After that come, in order, within five minutes, today, yesterday,
 * within three days (a weekday from formatWeekday) and finally a plain date. The three methods
 * differ only in what the today, yesterday, weekday and fallback steps print. Each public method
 * first lets PatchProxy intercept the call and returns its result when isSupported is set. The
 * shared static formats and Calendar.getInstance all use the device's default time zone.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.utils.DayRangeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ImDateUtils {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Locale.US fixes the date symbols whatever the device locale is; fullDateFormat below uses
     * the default locale instead.
     */
    public static SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd", Locale.US);
    public static SimpleDateFormat minuteDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    public static SimpleDateFormat fullDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");

    public static String formatFullTime(long ts) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(ts)}, null, changeRedirect, true, 29807);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The output is month-day then the time down to milliseconds, for example a time part of
        // 09:05:03.042 after the MM-dd part, with no year.
        Date date = new Date(ts);
        return fullDateFormat.format(date);
    }

    public static String formatWeekday(Date date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, null, changeRedirect, true, 29805);
        if (result.isSupported) {
            return (String) result.result;
        }
        Context context = AppContextManager.INSTANCE.getApplicationContext();
        String[] weekdays = context.getResources().getStringArray(R.array.im_weekdays);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY), so subtracting one gives 0 to 6.
        // im_weekdays therefore needs seven entries starting with Sunday; a Wednesday (4) reads
        // weekdays[3].
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (day < 0) {
            day = 0;
        }
        return weekdays[day];
    }

    public static String formatSessionTime(Context context, long ts) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Long.valueOf(ts)}, null, changeRedirect, true, 29806);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only exactly zero counts as missing; negative values go on to be formatted.
        if (ts == 0) { //没有时间
            return "";
        }
        Calendar messageCalendar = Calendar.getInstance();
        messageCalendar.setTimeInMillis(ts);
        //获取年份判断是否是同一年，如果不是则只显示日期
        int messageYear = messageCalendar.get(Calendar.YEAR);
        Calendar current = Calendar.getInstance();
        int currentYear = current.get(Calendar.YEAR);
        // Only calendar years are compared. A message sent at 23:59 on the last day of a year and
        // viewed two minutes later in the new year still shows MM-dd, not just now.
        if (messageYear < currentYear) {
            return shortDateFormat.format(messageCalendar.getTime());
        } else {
            // A timestamp later than the current time gives a negative difference, which also
            // passes the five-minute test below.
            long difference = System.currentTimeMillis() - ts;
            // 300000 ms is five minutes. It is tested before isInToday, so a message 4 minutes old
            // shows just_now even when midnight has passed since it was sent.
            if (difference <= 300000) {
                return context.getResources().getString(R.string.just_now);
            }
            if (DayRangeUtils.isInToday(ts)) {
                // Today's messages show the bare time, for example 14:07.
                return timeFormat.format(messageCalendar.getTime());
            }
            //如果在昨天
            if (DayRangeUtils.isInYesterday(ts)) {
                return context.getResources().getString(R.string.yesterday);
            }
            //同一年但并不是今天或者昨天的，三天之内的显示星期几，三天之外的显示日期
            long threeDay = 3 * 24 * 60 * 60 * 1000;
            if (difference <= threeDay) {
                Date date = new Date(ts);
                return formatWeekday(date);
            } else {
                return shortDateFormat.format(messageCalendar.getTime());
            }
        }
    }

    /**
     * Uses the same ladder as formatSessionTime, except that today's messages go through
     * ChatTimeFormatter.INSTANCE.formatTime with the message Calendar and the raw timestamp
     * instead of timeFormat.
     */
    public static String formatSessionTimeCompact(Context context, long ts) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Long.valueOf(ts)}, null, changeRedirect, true, 29804);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (ts == 0) { //没有时间
            return "";
        }
        Calendar messageCalendar = Calendar.getInstance();
        messageCalendar.setTimeInMillis(ts);
        //获取年份判断是否是同一年，如果不是则只显示日期
        int messageYear = messageCalendar.get(Calendar.YEAR);
        Calendar current = Calendar.getInstance();
        int currentYear = current.get(Calendar.YEAR);
        if (messageYear < currentYear) {
            return shortDateFormat.format(messageCalendar.getTime());
        } else {
            long difference = System.currentTimeMillis() - ts;
            if (difference <= 300000) {
                return context.getResources().getString(R.string.just_now);
            }
            if (DayRangeUtils.isInToday(ts)) {
                return ChatTimeFormatter.INSTANCE.formatTime(messageCalendar, ts);
            }
            //如果在昨天
            if (DayRangeUtils.isInYesterday(ts)) {
                return context.getResources().getString(R.string.yesterday);
            }
            //同一年但并不是今天或者昨天的，三天之内的显示星期几，三天之外的显示日期
            long threeDay = 3 * 24 * 60 * 60 * 1000;
            if (difference <= threeDay) {
                Date date = new Date(ts);
                return formatWeekday(date);
            } else {
                return shortDateFormat.format(messageCalendar.getTime());
            }
        }
    }

    /**
     * This is the detailed variant. The yesterday label and the three-day weekday get " HH:mm"
     * appended, and older same-year messages show yyyy-MM-dd HH:mm. Earlier years still show only
     * MM-dd.
     */
    public static String formatSessionTimeDetailed(Context context, long ts) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Long.valueOf(ts)}, null, changeRedirect, true, 29808);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (ts == 0) { //没有时间
            return "";
        }
        Calendar messageCalendar = Calendar.getInstance();
        messageCalendar.setTimeInMillis(ts);
        //获取年份判断是否是同一年，如果不是则只显示日期

        int messageYear = messageCalendar.get(Calendar.YEAR);
        Calendar current = Calendar.getInstance();
        int currentYear = current.get(Calendar.YEAR);
        if (messageYear < currentYear) {
            return shortDateFormat.format(messageCalendar.getTime());
        } else {
            long difference = System.currentTimeMillis() - ts;
            if (difference <= 300000) { //5分钟
                return context.getResources().getString(R.string.just_now);
            }
            if (DayRangeUtils.isInToday(ts)) { //今天
                return ChatTimeFormatter.INSTANCE.formatTime(messageCalendar, ts);
            }
            //如果在昨天
            if (DayRangeUtils.isInYesterday(ts)) {
                return context.getResources().getString(R.string.yesterday) + " " + timeFormat.format(messageCalendar.getTime());
            }
            //同一年但并不是今天或者昨天的，三天之内的显示星期几，三天之外的显示完整日期
            long threeDay = 3 * 24 * 60 * 60 * 1000;
            if (difference <= threeDay) {  //三天之内
                Date date = new Date(ts);
                return formatWeekday(date) + " " + timeFormat.format(messageCalendar.getTime());

            } else {
                // Unlike the other two variants, this fallback includes both the year and the
                // minutes.
                return minuteDateFormat.format(messageCalendar.getTime());
            }
        }
    }
}
