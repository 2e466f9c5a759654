/*
 * Truncates float values to four decimal places through BigDecimal.
 */
package com.ss.android.ugc.sicily.publish.create;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.math.BigDecimal;

import kotlin.Metadata;

@Metadata
public final class FloatUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FloatUtils INSTANCE = new FloatUtils();

    // Rounding mode 1 is BigDecimal.ROUND_DOWN, so the value is truncated to four decimals.
    public static final float roundToFourDecimals(float f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Float(f)}, null, changeQuickRedirect, true, 55104);
        // The float is widened to its exact double value before scaling, so 0.7f (held as
        // 0.69999998...) becomes 0.6999 and negatives move toward zero; NaN or infinite input
        // makes the BigDecimal constructor throw NumberFormatException.
        return proxy.isSupported ? ((Float) proxy.result).floatValue() : new BigDecimal((double) f).setScale(4, 1).floatValue();
    }
}
