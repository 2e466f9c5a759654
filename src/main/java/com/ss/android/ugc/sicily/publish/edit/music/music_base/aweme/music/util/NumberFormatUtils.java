/*
 * Turns counts into short display strings. Negative counts show as 0 and counts below 10000 as
 * plain digits; larger counts are divided by ten thousand or by a hundred million and shown with
 * one decimal place. formatCount chooses the range and calls formatWithUnits or formatScaled, and
 * formatWithUnits is built on formatScaled.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberFormatUtils {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * 格式化数量：负数显示 0，小于 10000 显示具体数字，否则按万或亿保留一位小数
     */
    public static String formatCount(long val) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(val)}, null, quickRedirect, true, 57431);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (val < 0) {
            return String.valueOf(0);
        } else if (val < 10000) {
            return String.valueOf(val);
        } else {
            // 小于1亿，单位为万
            if (val < 100000000L) {
                // This branch covers 10000 to 99999999. For example, 123456 divided by 10000 is
                // 12.3456, which rounds to 12.3.
                return formatWithUnits(val, 10000L, "", "", "");
            }
            // 大于1亿，单位为亿
            return formatScaled(val, 100000000L, "");
        }
    }

    /**
     * Divides with BigDecimal to exactly one decimal place, rounding half up: 125500 with scale
     * 10000 gives 12.6, and 99999999 with scale 10000 carries up to 10000.0. scale must not be
     * zero, or divide throws ArithmeticException.
     */
    public static String formatScaled(long val, long scale, String unit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(val), new Long(scale), unit}, null, quickRedirect, true, 57432);
        if (result.isSupported) {
            return (String) result.result;
        }
        return new BigDecimal(val)
            .divide(new BigDecimal(scale), 1, RoundingMode.HALF_UP)
            .toString() + unit;
    }

    /**
     * Formats the value through formatScaled. If the result equals ifZero, ifZeroDf is returned in
     * its place; otherwise unit is appended.
     */
    public static String formatWithUnits(long val, long scale, String unit, String ifZero, String ifZeroDf) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(val), new Long(scale), unit, ifZero, ifZeroDf}, null, quickRedirect, true, 57433);
        if (result.isSupported) {
            return (String) result.result;
        }
        String df = formatScaled(val, scale, "");
        if (df.equals(ifZero)) {
            return ifZeroDf;
        } else {
            return df + unit;
        }
    }
}
