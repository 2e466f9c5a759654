package com.ss.android.ugc.sicily;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ss.android.ugc.sicily.app.AppInfo2;

/**
 * Tells whether another app is installed and opens it by its package name.
 */
public final class ShareAvailability {
    public static final ShareAvailability INSTANCE = new ShareAvailability();

    private ShareAvailability() {
    }

    /**
     * False for an empty package name.
     */
    public static boolean isAppInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            AppInfo2.instance.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the app's launcher activity; nothing happens when it is not installed.
     */
    public static void openApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
