package com.bytedance.ies.xbridge.base.runtime.depend2;

/**
 * Hears whether the permissions asked for were granted.
 */
public interface OnPermissionGrantCallback {
    void onAllGranted();

    void onNotGranted();
}
