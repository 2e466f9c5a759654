// Stand-in for the maker's common utility SDK: facts about the device.
package com.bytedance.common.utility;

import android.os.Build;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The maker of the device; "" when the system gives none. */
    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    /** The brand the device is sold under; "" when the system gives none. */
    public static String getDeviceBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }
}
