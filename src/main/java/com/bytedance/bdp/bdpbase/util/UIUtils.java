package com.bytedance.bdp.bdpbase.util;

import android.content.Context;

public final class UIUtils {
    private UIUtils() {
    }

    /** Pixels to dp, rounded to the nearest. */
    public static int px2dip(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
