/*
 * Turns a last-active timestamp into a pair: a flag saying whether the user counts as active now,
 * and a localized label, which is null when no label applies. Both public entry points measure the
 * time elapsed since the timestamp plus the configured activeDelay seconds, then sort it into
 * buckets. getActiveStatus uses the coarse labels of getLongAgoText, while getActiveStatusForType
 * uses the minute and hour counts of getShortAgoText, but only for type 1. Labels are read from
 * the application resources through getFormattedString, and every method first lets the patch
 * proxy supply its result.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.UserActiveStatusConfig;

import java.util.Calendar;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class ActiveTimeFormatter {
    /**
     * Every method passes this to PatchProxy.proxy, and when the returned result is marked
     * supported, that result is returned instead of running the method body.
     */
    public static ChangeQuickRedirect quickRedirect;
    public static final ActiveTimeFormatter INSTANCE = new ActiveTimeFormatter();

    private long getTodayStartMillis() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26889);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // Zeroing hour of day, minute, second and millisecond on the current local time gives the
        // local midnight that began today.
        Calendar instance2 = Calendar.getInstance();
        instance2.set(11, 0);
        instance2.set(12, 0);
        instance2.set(13, 0);
        instance2.set(14, 0);
        return instance2.getTimeInMillis();
    }

    private long getYesterdayStartMillis() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26898);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        Calendar instance2 = Calendar.getInstance();
        // Stepping back one day before zeroing the time fields gives the start of yesterday, and
        // add rolls the month and year over, so March 1 becomes the last day of February.
        instance2.add(5, -1);
        instance2.set(11, 0);
        instance2.set(12, 0);
        instance2.set(13, 0);
        instance2.set(14, 0);
        return instance2.getTimeInMillis();
    }

    private String getFormattedString(int resId, Object formatArg) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(resId), formatArg}, this, quickRedirect, false, 26894);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A null argument loads the plain string, so resources without a placeholder are returned
        // unformatted.
        return formatArg != null ? AppContextManager.INSTANCE.getApplicationContext().getResources().getString(resId, formatArg)
                : AppContextManager.INSTANCE.getApplicationContext().getResources().getString(resId);
    }

    private Pair<Boolean, String> getShortAgoText(long j, UserActiveStatusConfig userActiveStatusConfig) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j), userActiveStatusConfig}, this, quickRedirect, false, 26893);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        }
        // Elapsed time is counted from j plus activeDelay seconds, with j in epoch milliseconds.
        // For example, j five minutes ago with activeDelay 60 gives 240000 ms.
        long currentTimeMillis = System.currentTimeMillis() - (((long) userActiveStatusConfig.activeDelay) * 1000 + j);
        // A zero or negative value means the timestamp is still inside the delay window or lies in
        // the future, so the result is true with the active-now text.
        if (currentTimeMillis <= 0) {
            return new Pair<>(true, getFormattedString$default(this, R.string.active_now, null, 2, null));
        }
        if (currentTimeMillis <= 3600000) {
            // Whole minutes are rounded down, then raised to at least 1 so that under a minute
            // reads as one minute ago. For example, 240000 ms gives 4, and exactly 3600000 ms
            // gives 60.
            long j2 = currentTimeMillis / 60000;
            long j3 = 1;
            if (j2 != 0) {
                j3 = j2;
            }
            return new Pair<>(false, getFormattedString(R.string.active_minutes_ago, Long.valueOf(j3)));
        } else if (currentTimeMillis >= 21600000) {
            return new Pair<>(false, null);
        } else {
            return new Pair<>(false, getFormattedString(R.string.active_hours_ago, Long.valueOf(currentTimeMillis / 3600000)));
        }
    }

    private Pair<Boolean, String> getLongAgoText(long j, UserActiveStatusConfig userActiveStatusConfig) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j), userActiveStatusConfig}, this, quickRedirect, false, 26892);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        }
        long currentTimeMillis = System.currentTimeMillis() - (j + (((long) userActiveStatusConfig.activeDelay) * 1000));
        if (currentTimeMillis <= 0) {
            return new Pair<>(true, getFormattedString$default(this, R.string.active_now, null, 2, null));
        }
        // Upper edges are inclusive up to one hour and exclusive after that. For example, 1500000
        // ms (25 minutes) gets the ten-minutes-ago label, and 7000000 ms gets the one-hour-ago
        // label.
        if (currentTimeMillis <= 600000) {
            return new Pair<>(false, getFormattedString$default(this, R.string.active_recently, null, 2, null));
        } else if (currentTimeMillis <= 1800000) {
            return new Pair<>(false, getFormattedString$default(this, R.string.active_ten_minutes_ago, null, 2, null));
        } else if (currentTimeMillis <= 3600000) {
            return new Pair<>(false, getFormattedString$default(this, R.string.active_thirty_minutes_ago, null, 2, null));
        } else if (currentTimeMillis < 7200000) {
            return new Pair<>(false, getFormattedString$default(this, R.string.active_one_hour_ago, null, 2, null));
        } else if (currentTimeMillis < 14400000) {
            return new Pair<>(false, getFormattedString$default(this, R.string.active_two_hours_ago, null, 2, null));
        } else if (currentTimeMillis < 21600000) {
            return new Pair<>(false, getFormattedString$default(this, R.string.active_four_hours_ago, null, 2, null));
        } else if (currentTimeMillis < 25200000) {
            return new Pair<>(false, getFormattedString$default(this, R.string.active_six_hours_ago, null, 2, null));
        } else if (j > getTodayStartMillis()) {
            return new Pair<>(false, getFormattedString$default(this, R.string.active_today, null, 2, null));
        } else if (j > getYesterdayStartMillis()) {
            return new Pair<>(false, getFormattedString$default(this, R.string.active_yesterday, null, 2, null));
        } else {
            return new Pair<>(false, null);
        }
    }

    public Pair<Boolean, String> getActiveStatus(long j, UserActiveStatusConfig userActiveStatusConfig) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j), userActiveStatusConfig}, this, quickRedirect, false, 26896);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        }
        // This path always uses the coarse buckets, whatever the type.
        return getLongAgoText(j, userActiveStatusConfig);
    }

    public Pair<Boolean, String> getActiveStatusForType(long j, UserActiveStatusConfig userActiveStatusConfig, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j), userActiveStatusConfig, new Integer(i)}, this, quickRedirect, false, 26895);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        } else if (i != 1) {
            return new Pair<>(false, null);
        } else {
            return getShortAgoText(j, userActiveStatusConfig);
        }
    }

    // Default-argument bridge: bit 2 of the mask means the format argument was omitted.
    public static String getFormattedString$default(ActiveTimeFormatter formatter, int resId, Object formatArg, int mask, Object unused) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{formatter, new Integer(resId), formatArg, new Integer(mask), unused}, null, quickRedirect, true, 26890);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // When bit 2 of the mask is set, the argument passed in is dropped and the string is
        // loaded without formatting.
        return formatter.getFormattedString(resId, (mask & 2) != 0 ? null : formatArg);
    }
}
