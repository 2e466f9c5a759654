package com.bytedance.ies.uikit.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Status bar helpers for activities that draw under the status bar.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /**
     * Makes the status bar translucent (API 19 and above), so the layout extends beneath it.
     */
    public static void setTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
