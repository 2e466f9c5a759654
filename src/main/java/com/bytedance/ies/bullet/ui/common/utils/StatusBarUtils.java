package com.bytedance.ies.bullet.ui.common.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * The system status bar, as the containers lay out under it.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** The height of the status bar in px, or 0 where the system names none. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
