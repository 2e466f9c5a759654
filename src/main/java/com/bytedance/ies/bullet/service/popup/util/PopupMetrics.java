package com.bytedance.ies.bullet.service.popup.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Sizes and colours of popups: the screen size in dp, dp to px, and page colours to Android ones.
 */
public final class PopupMetrics {
    /** A size in dp. */
    public static final class ScreenSize {
        public final int width;
        public final int height;

        public ScreenSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private PopupMetrics() {
    }

    /** The real size of the screen, in dp. */
    public static ScreenSize getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        return new ScreenSize(Math.round(metrics.widthPixels / metrics.density), Math.round(metrics.heightPixels / metrics.density));
    }

    public static float dpToPx(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int toPx(int dp, Context context) {
        return Math.round(dpToPx(dp, context));
    }

    /**
     * A page writes colours as #RRGGBBAA; Android reads #AARRGGBB. Other forms are left as they
     * are.
     */
    public static String normalizeColor(String color) {
        if (color != null && color.length() == 9 && color.charAt(0) == '#') {
            return "#" + color.substring(7) + color.substring(1, 7);
        }
        return color;
    }
}
