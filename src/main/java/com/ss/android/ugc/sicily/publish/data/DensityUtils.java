/*
 * Converts density-independent pixels to device pixels using the application context's display
 * density, and returns zero when the resources or display metrics are unavailable.
 */
package com.ss.android.ugc.sicily.publish.data;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppInfo2;

public class DensityUtils {
    public static ChangeQuickRedirect redirect = null;

    public static int dpToPx(double dp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(dp)}, null, redirect, true, 55352);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        Context applicationContext = AppInfo2.instance.getContext().getApplicationContext();
        if (applicationContext != null && applicationContext.getResources() != null && applicationContext.getResources().getDisplayMetrics() != null) {
            // Adding 0.5 before the int cast rounds to nearest for non-negative input: 10 dp at
            // density 2.75 gives 27.5 + 0.5 = 28.0, so the result is 28.
            return (int) ((dp * applicationContext.getResources().getDisplayMetrics().density * 1.0d) + 0.5d);
        }
        return 0;
    }
}
