package com.ss.android.ugc.aweme.im.sdk.utils;

import com.ss.android.common.applog.AppLog;

/**
 * Who the IM user is on this device.
 */
public final class ImUserUtils {
    /**
     * The device id that device registration gave, or null before it.
     */
    public static CharSequence getDid() {
        return AppLog.getServerDeviceId();
    }
}
