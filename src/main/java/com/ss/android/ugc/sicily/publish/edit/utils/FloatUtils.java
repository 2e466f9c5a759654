/*
 * Float equality within a tolerance, where two NaN values count as equal.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class FloatUtils {
    public static ChangeQuickRedirect patchRedirect;

    public static boolean approxEquals(float f2, float f3) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f2), Float.valueOf(f3)}, null, patchRedirect, true, 62528);
        // Uses the default tolerance 1.0E-5.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : approxEquals(f2, f3, 1.0E-5f);
    }

    public static boolean approxEquals(float f2, float f3, float f4) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f2), Float.valueOf(f3), Float.valueOf(f4)}, null, patchRedirect, true, 62527);
        boolean z = false;
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (!Float.isNaN(f2) && !Float.isNaN(f3)) {
            // Strict less-than, so a difference exactly equal to the tolerance fails: with
            // tolerance 0.5, 1.0 against 1.5 gives false. Two equal infinities give a NaN
            // difference and therefore also false.
            if (Math.abs(f3 - f2) < f4) {
                z = true;
            }
            return z;
        } else if (Float.isNaN(f2) && Float.isNaN(f3)) {
            return true;
        } else {
            return false;
        }
    }
}
