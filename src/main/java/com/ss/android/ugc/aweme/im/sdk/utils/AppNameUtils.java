package com.ss.android.ugc.aweme.im.sdk.utils;

import android.content.Context;

/**
 * The app's package name and its label as the launcher shows it.
 */
public final class AppNameUtils {
    private AppNameUtils() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
