package com.ss.android.ugc.aweme.base.utils;

import com.bytedance.ies.ugc.appcontext.AppContextManager;

/**
 * Density-independent pixels to whole pixels, by the application's display density, rounded to
 * the nearest pixel.
 */
public class DpUtils {
    public static int dpToPx(double dp) {
        float density = AppContextManager.INSTANCE.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) Math.round(dp * density);
    }

    public static int dp2px(double dp) {
        return dpToPx(dp);
    }

    public static int dp(double dp) {
        return dpToPx(dp);
    }
}
