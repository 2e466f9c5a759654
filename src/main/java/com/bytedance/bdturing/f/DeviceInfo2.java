/*
 * Reads the device brand, model, SDK level and release string from Build once, when the class
 * first loads, and keeps them as constants.
 */
package com.bytedance.bdturing.f;

import android.os.Build;

import kotlin.Metadata;

@Metadata
public final class DeviceInfo2 {
    public static final DeviceInfo2 INSTANCE = new DeviceInfo2();
    public static final String brand = Build.BRAND;
    public static final String model = Build.MODEL;
    public static final int sdkInt = Build.VERSION.SDK_INT;
    public static final String release = Build.VERSION.RELEASE;
}
