/*
 * Host hook that shows the location permission prompt from an Activity, with a callback for the
 * result.
 */
package com.bytedance.ies.xbridge.base.runtime.depend2;

import android.app.Activity;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface IHostLocationPermissionDepend {
    /**
     * 请求地理位置权限弹框.
     */
    void requestPermission(@NotNull final Activity context, OnPermissionGrantCallback callback);
}
