/*
 * Gives permission checks and requests that work on both sides of API 23. From API 23 it uses the
 * runtime calls in ActivityCompatApi23; below that it answers from the grants the package already
 * holds. Below API 23, a request is answered on the main thread only for activities implementing
 * ResultCallback2, whose method has the same shape as the system callback. Other activities get no
 * reply at all.
 */
package com.bytedance.bdp.appbase.base.permission.compat;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public class PermissionCompat {
    public interface ResultCallback2 {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /**
     * Below API 23 there is no runtime prompt, so no rationale is ever suggested.
     */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        if(Build.VERSION.SDK_INT >= 23)
        {
            return ActivityCompatApi23.shouldShowRationale(activity, permission);
        } else
        {
            return false;
        }
    }

    /**
     * Checks against this process's pid and uid, and rejects a null permission before any call. If
     * the check throws, it returns granted below API 23 and denied from API 23.
     */
    public static int checkSelfPermission(Context context, String permission) {
        if(permission == null)
            throw new IllegalArgumentException("permission is null");
        try {
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        } catch (Throwable t) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
    }

    public static void requestPermissions(final Activity activity, final String[] permissions, final int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompatApi23.requestPermissions(activity,permissions,requestCode);
        } else if (activity instanceof ResultCallback2) {
            // The result is posted rather than delivered inline, so requestPermissions returns
            // before the callback runs, as in the system flow.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {

                @Override
                public void run() {
                    int[] grantResults = new int[permissions.length];

                    PackageManager packageManager = activity.getPackageManager();
                    String packageName = activity.getPackageName();

                    final int permissionCount = permissions.length;
                    for (int i = 0; i < permissionCount; i++) {
                        // Each entry is the package's current grant for that permission. An empty
                        // array still fires the callback with empty results.
                        grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                    }
                    ((ResultCallback2) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            });
        }
    }
}
