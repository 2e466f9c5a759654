/*
 * PermissionUtils hands a permission request to PermissionRequester under request code 1001 and
 * turns its single granted or denied callback into the array form of
 * Activity.onRequestPermissionsResult. That way callers written for the platform callback can read
 * the outcome unchanged.
 */
package com.ss.android.ugc.aweme.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.ss.android.ugc.sicily.common.permission.PermissionRequester;

import java.util.Arrays;

/**
 * Asks for runtime permissions through the app's PermissionRequester and tells the listener the
 * outcome as one result per permission: all granted, or all denied.
 */
public final class PermissionUtils {
    public interface PermissionResultListener {
        void onRequestPermissionsResult(String[] permissions, int[] grantResults);
    }

    private PermissionUtils() {
    }

    public static void requestPermissions(Activity activity, final String[] permissions, final PermissionResultListener listener) {
        PermissionRequester.requestPermissions(activity, 1001, permissions, new PermissionRequester.PermissionCallback() {
            @Override
            public void onPermissionDenied() {
                report(PackageManager.PERMISSION_DENIED);
            }

            @Override
            public void onPermissionGranted() {
                report(PackageManager.PERMISSION_GRANTED);
            }

            private void report(int result) {
                if (listener != null) {
                    // The results array has one entry per requested permission, so an empty
                    // request gives an empty array. With a null listener nothing is reported.
                    int[] grantResults = new int[permissions.length];
                    Arrays.fill(grantResults, result);
                    listener.onRequestPermissionsResult(permissions, grantResults);
                }
            }
        });
    }
}
