/*
 * Formats a chat message time as 24-hour "HH:mm" and adds a localized early-morning label in front
 * when the time falls in the first six hours of the current day. The shared formatter uses the US
 * locale, so digits keep the same form whatever the device language is.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ChatTimeFormatter {
    public static ChangeQuickRedirect redirect;
    public static final ChatTimeFormatter INSTANCE = new ChatTimeFormatter();
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);

    /**
     * Calendar fields 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so this
     * returns today's local midnight.
     */
    public final long getTodayStartMillis() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 29797);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        Calendar instance = Calendar.getInstance();
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }

    public final String formatTime(Calendar calendar, long timeMillis) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{calendar, Long.valueOf(timeMillis)}, this, redirect, false, 29798);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The label test compares timeMillis with today's midnight, while the printed clock comes
        // from calendar. A time from yesterday gives a negative diff and no label. 03:15 today
        // gives a diff of 11,700,000, which is below 21,600,000, so it gets the label.
        long diff = timeMillis - getTodayStartMillis();
        StringBuilder sb = new StringBuilder();
        // Within the first six hours after the reference time a prefix label is added
        if (0 <= diff && 21600000 > diff) {
            sb.append(AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.chat_time_early_morning));
            sb.append(" ");
        }
        sb.append(timeFormat.format(calendar.getTime()));
        return sb.toString();
    }
}
