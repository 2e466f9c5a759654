package com.ss.android.bytedcert.callback;

/**
 * Told once whether the permissions asked for were all granted.
 */
public interface PermissionListener {
    void onGranted();

    void onDenied();
}
