/*
 * Formats a millisecond count as mm:ss, or as hh:mm:ss once it reaches an hour, using the same
 * arithmetic as DisplayUtils.Companion.formatDuration.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Metadata;

@Metadata
public final class TimeFormatter {

    public static ChangeQuickRedirect redirect;

    public static final TimeFormatter INSTANCE = new TimeFormatter();

    public final String formatDuration(int duration) {
        // When PatchProxy reports the call as supported, its result replaces the formatting below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(duration)}, this, redirect, false, 57057);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Integer division truncates: 59,999 ms gives 59 s and prints 00:59, while 3,600,000 gives
        // hour 1 and prints 01:00:00.
        int seconds = (duration / 1000) % 60;
        int minutes = duration / 1000 / 60;
        int hour = minutes / 60;
        minutes = minutes % 60;
        if (hour == 0) {
            Locale locale = Locale.US;
            Object[] objectArr = new Object[]{minutes, seconds};
            String format = String.format(locale, "%02d:%02d", Arrays.copyOf(objectArr, objectArr.length));
            return format;
        }
        // Hours are neither capped at 24 nor wrapped, so 90,000,000 ms gives 1500 minutes, which
        // is hour 25, and prints 25:00:00.
        Locale locale = Locale.US;
        Object[] objectArr = new Object[]{hour, minutes, seconds};
        String format = String.format(locale, "%02d:%02d:%02d", Arrays.copyOf(objectArr, objectArr.length));
        return format;
    }

}
