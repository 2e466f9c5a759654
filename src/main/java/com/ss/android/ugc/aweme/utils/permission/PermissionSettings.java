package com.ss.android.ugc.aweme.utils.permission;

import android.os.Build;

/**
 * Whether the app checks runtime permissions itself before using a guarded service.
 */
public final class PermissionSettings {
    private PermissionSettings() {
    }

    /**
     * Runtime permissions exist from Android 6.0 on; before that they are granted at install.
     */
    public static boolean isPermissionCheckEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
