package com.bytedance.bdp.bdpbase.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;

/**
 * Facts of the device and the host app: screen size and density, status bar, font scale, battery
 * and version.
 */
public final class DevicesUtil {
    private DevicesUtil() {
    }

    /** The host app's version name, or "" when it can't be read. */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Pixels per dp. */
    public static float getPixelRadio(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** In pixels; 0 when the system gives no status bar height. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The user's font scale, 1 for the default size. */
    public static float getFontSize(Context context) {
        return context.getResources().getConfiguration().fontScale;
    }

    /** The battery level in percent, or -1 when unknown. */
    public static int getCurrentBattery(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }
}
