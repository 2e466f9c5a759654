/*
 * Turns a count into short display text: plain digits below ten thousand, then one decimal place
 * with a w suffix, then one decimal place with a 亿 suffix from one hundred million up.
 * formatOrDefault and format both end in formatCount, which picks the unit and leaves division and
 * rounding to formatUnit.
 */
package com.ss.android.ugc.sicily.common.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CountFormatter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String formatCount(long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Long.valueOf(j)}, null, changeQuickRedirect, true, 49358);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (j < 0) {
            // Negative counts are shown as "0".
            return String.valueOf(0);
        } else {
            if (j < 10000) {
                return String.valueOf(j);
            }
            if (j < 100000000) {
                // Rounding can carry a value just below one hundred million up to "10000.0":
                // 99,999,500 / 10,000 = 9999.95, which HALF_UP makes 10000.0, so "1.0亿" is
                // returned in its place.
                return formatUnit(j, 10000L, "w", "10000.0", "1.0亿");
            }
            return formatUnit(j, 100000000L, "亿");
        }
    }

    public static String formatUnit(long j, long j2, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Long.valueOf(j), Long.valueOf(j2), str}, null, changeQuickRedirect, true, 49356);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Scale 1 with HALF_UP: 12,345 / 10,000 = 1.2345 becomes "1.2", and 15,000 gives "1.5".
        return new BigDecimal(j).divide(new BigDecimal(j2), 1, RoundingMode.HALF_UP).toString() + str;
    }

    public static String formatUnit(long j, long j2, String str, String str2, String str3) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Long.valueOf(j), Long.valueOf(j2), str, str2, str3}, null, changeQuickRedirect, true, 49357);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String formatUnit = formatUnit(j, j2, "");
        if (formatUnit.equals(str2)) {
            return str3;
        }
        return formatUnit + str;
    }

    public static String format(long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Long.valueOf(j)}, null, changeQuickRedirect, true, 49355);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return formatCount(j);
    }

    public static String formatOrDefault(long j, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Long.valueOf(j), str}, null, changeQuickRedirect, true, 49351);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (j <= 0) {
            return str;
        } else {
            return format(j);
        }
    }
}
