/*
 * Turns a millisecond timestamp into text using a SimpleDateFormat built with Locale.CHINA.
 * INSTANCE is a singleton holder, while formatDate itself is static.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateFormatter {
    public static ChangeQuickRedirect quickRedirect;

    public static final DateFormatter INSTANCE = new DateFormatter();

    /**
     * 按 Locale.CHINA 格式化时间戳
     */
    public static final String formatDate(long timeMs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeMs)}, null, quickRedirect, true, 57487);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The Calendar only turns the millis into a Date. The formatter applies the device's
        // default time zone, so the same timestamp can print differently on different devices.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMs);
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("", Locale.CHINA);
        return simpleDateFormat.format(calendar.getTime());
    }
}
