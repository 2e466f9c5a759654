/*
 * Formats a notice timestamp as date and time text, picking a 12- or 24-hour pattern from the
 * device setting and the timestamp's year.
 */
package com.ss.android.ugc.sicily.message.notice2;

import android.content.Context;
import android.text.format.DateFormat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class NoticeTimeFormatter {
    public static ChangeQuickRedirect redirect;
    /**
     * 12-hour pattern with an AM/PM marker, formatted in the Chinese locale; the 24-hour pattern
     * below uses the default locale.
     */
    public static final SimpleDateFormat DATE_FORMAT_12H = new SimpleDateFormat("yyyy-MM-dd aa h:mm", Locale.CHINA);
    public static final SimpleDateFormat DATE_FORMAT_24H = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static String formatNoticeTime(Context context, long j) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Long.valueOf(j)}, null, redirect, true, 53988);
        if (result.isSupported) {
            return (String) result.result;
        }
        String str = "";
        // A zero timestamp is treated as absent and gives an empty string.
        if (j == 0) {
            return str;
        }
        SimpleDateFormat simpleDateFormat = DateFormat.is24HourFormat(context) ? DATE_FORMAT_24H : DATE_FORMAT_12H;
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);
        Calendar instance2 = Calendar.getInstance();
        // Field 1 is Calendar.YEAR: a time from an earlier year always uses the 24-hour pattern,
        // so last year's 15:30 shows as 15:30 even on a 12-hour device.
        if (instance.get(1) < instance2.get(1)) {
            return DATE_FORMAT_24H.format(instance.getTime());
        }
        // Times in the current or a later year follow the device's 12/24-hour setting.
        return simpleDateFormat.format(instance.getTime());
    }
}
