/*
 * Shortens counts for display. Values below ten thousand stay plain digits, and larger values are
 * divided by 10,000 ("w") or 100,000,000 ("亿") and kept to one decimal. formatScaled drops a
 * trailing ".0". setEmptyIcon is unrelated and only puts a fixed drawable on an EmptyStatus
 * builder.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.EmptyStatus;
import com.ss.android.ugc.aweme.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CountFormatter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void setEmptyIcon(EmptyStatus.Builder builder) {
        if (PatchProxy.proxy(new Object[]{builder}, null, changeQuickRedirect, true, 28954).isSupported) {
            return;
        }
        builder.setIcon(R.drawable.im_tns_chat_ic_la);
    }

    public static String formatCount(long count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(count)}, null, changeQuickRedirect, true, 28955);
        if (result.isSupported) {
            return (String) result.result;
        }
        return formatCountWithUnit(count);
    }

    public static String formatCountWithUnit(long count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(count)}, null, changeQuickRedirect, true, 28957);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Every negative count also falls here, so -5 returns "-5".
        if (count < 10000) {
            return String.valueOf(count);
        }
        if (count < 100000000) {
            return formatScaled(count, 10000, "w");
        }
        return formatScaled(count, 100000000, "亿");
    }

    public static String formatScaled(long count, long divisor, String unit) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Long(count), new Long(divisor), unit}, null, changeQuickRedirect, true, 28956);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // The quotient is rounded half-up to one decimal: 12345 / 10000 gives "1.2" and 15000
        // gives "1.5". 99999 rounds to "10.0".
        String result = new BigDecimal(count).divide(new BigDecimal(divisor), 1, RoundingMode.HALF_UP).toString();
        // A final '0' means the text ends in ".0", and two characters are cut. "10.0" becomes
        // "10w", and 99,999,999 becomes "10000.0" and then "10000w" rather than switching to the
        // larger unit.
        if ('0' == result.charAt(result.length() - 1)) {
            return result.substring(0, result.length() - 2) + unit;
        }
        return result + unit;
    }
}
