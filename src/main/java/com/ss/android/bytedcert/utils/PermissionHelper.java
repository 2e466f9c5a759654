/*
 * Pairs each permission request with its listener through a request code kept in a static map, so
 * the later result can be routed back. Both methods are synchronized on the class, which guards
 * that map and the code counter. Callers must forward the activity's result here, or the listener
 * stays pending.
 */
package com.ss.android.bytedcert.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ss.android.bytedcert.callback.PermissionListener;

/**
 * Asks for runtime permissions and tells the listener the answer: at once when they are all held
 * already, else when the activity hands the result to onRequestPermissionsResult.
 */
public final class PermissionHelper {
    private static final SparseArray<PermissionListener> pending = new SparseArray<>();
    private static int nextRequestCode = 0x4ce0;

    private PermissionHelper() {
    }

    public static synchronized void requestPermissions(Activity activity, String[] permissions, PermissionListener listener) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            if (listener != null) {
                listener.onGranted();
            }
            return;
        }
        // ActivityCompat accepts only codes in the lower 16 bits, so the counter is masked. Codes
        // step up one per request from 0x4ce0 (0x4ce0, 0x4ce1, …) and wrap to 0 after 0xffff.
        int requestCode = nextRequestCode++ & 0xffff;
        pending.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static synchronized void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionListener listener = pending.get(requestCode);
        if (listener == null) {
            // A code not made here, or one already answered and removed, is ignored.
            return;
        }
        pending.remove(requestCode);
        // A null or empty result array, as the platform gives when the request is cancelled,
        // counts as denied.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            listener.onGranted();
        } else {
            listener.onDenied();
        }
    }
}
