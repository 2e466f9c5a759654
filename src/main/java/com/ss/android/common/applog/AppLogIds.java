package com.ss.android.common.applog;

import com.ss.android.deviceregister.DeviceRegisterManager;

/**
 * The ids device registration gave this install, as the app side reads them.
 */
public final class AppLogIds {
    private AppLogIds() {
    }

    /**
     * The registered device id, or null before registration.
     */
    public static String getDeviceId() {
        return DeviceRegisterManager.getDeviceId();
    }

    /**
     * The registered install id, or null before registration.
     */
    public static String getInstallId() {
        return com.bytedance.applog.a_2.i();
    }
}
