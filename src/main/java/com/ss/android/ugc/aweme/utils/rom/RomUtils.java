package com.ss.android.ugc.aweme.utils.rom;

import android.os.Build;

import java.util.Locale;

/**
 * What the device's system offers for notifications: channels (Android 8.0 and later), launcher
 * badges fed by notifications (Huawei, Honor and Xiaomi launchers) and heads-up notifications
 * (Android 5.0 and later).
 */
public final class RomUtils {
    private RomUtils() {
    }

    public static boolean useChannelNotification() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean useBadgeNotification() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        return manufacturer.contains("huawei") || manufacturer.contains("honor") || manufacturer.contains("xiaomi");
    }

    public static boolean useFloatNotification() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
