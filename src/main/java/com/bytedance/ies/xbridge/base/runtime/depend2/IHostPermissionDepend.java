package com.bytedance.ies.xbridge.base.runtime.depend2;

import android.app.Activity;

/**
 * Checks and asks for Android permissions for pages, one permission a call.
 */
public interface IHostPermissionDepend {
    boolean hasPermission(Activity activity, String permission);

    void requestPermission(Activity activity, OnPermissionGrantCallback callback, String permission);
}
