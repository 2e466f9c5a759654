/*
 * Finds which of the given permissions are not yet granted. If any are, it requests the full set
 * through Permissions and maps the grant results to the listener's granted or denied method. With
 * nothing denied, the listener hears granted at once.
 */
package com.bytedance.bdlocation.utils.permissionutils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class RequestPermissionUtils {

    public interface OnPermissionListener {

        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * Returns true only when every result equals PERMISSION_GRANTED; an empty array also returns
     * true.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static List<String> getDeniedPermissions(Context context, String... permissions) {
        if (null == context) {
            return null;
        }

        List<String> res = new ArrayList<>();

        for (String s : permissions) {
            // Only results equal to PERMISSION_DENIED are collected; a null context returns null
            // rather than an empty list.
            if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(context, s)) {
                res.add(s);
            }
        }

        return res;
    }

    public static void requestPermissionsLimited(final Activity activity, final int requestCode, final String[] permissions, final OnPermissionListener listener) {
        if (null == activity) {
            return;
        }

        List<String> denied = getDeniedPermissions(activity, permissions);
        if (null != denied && !denied.isEmpty()) {
            // The whole permissions array is requested again, not just the denied subset, and a
            // single non-granted result makes the listener hear denied.
            Permissions.requestPermissions(activity, permissions, new Permissions.Callback() {
                @Override
                public void onRequestPermissionResult(String[] permissions, int[] grantResults) {
                    if (null != listener) {
                        if (RequestPermissionUtils.verifyPermissions(grantResults)) {
                            listener.onPermissionGranted();
                        } else {
                            listener.onPermissionDenied();
                        }
                    }
                }
            });

        } else {
            // Runs synchronously on the caller's thread, unlike the request path, whose callback
            // arrives later.
            if (null != listener) {
                listener.onPermissionGranted();
            }
        }
    }
}
