package com.bytedance.ug.sdk.deeplink;

import android.content.Context;
import android.os.Build;

import com.bytedance.ug.sdk.deeplink.settings.SettingsCache;

public final class ZlinkUtils {
    private ZlinkUtils() {
    }

    /** From Android 10 an app that is not in focus can't read the clipboard. */
    public static boolean isClipboardRestricted() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Whether the settings route monitor data to the SDK monitor instead of the host. */
    public static boolean isSdkMonitorEnabled(Context context) {
        return SettingsCache.getBoolean(context, "enable_sdk_monitor", false);
    }
}
