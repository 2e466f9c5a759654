package com.bytedance.bdlocation.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import com.bytedance.bdlocation.client.BDLocationConfig;

/**
 * Whether the app holds at least one of the given runtime permissions. Without a context (the
 * SDK not initialised) none is held.
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static boolean hasAnyPermission(String... permissions) {
        return hasAnyPermission(BDLocationConfig.getContext(), permissions);
    }

    public static boolean hasAnyPermission(Context context, String... permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (context.checkPermission(permission, Process.myPid(), Process.myUid())
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
