package com.ss.android.ugc.aweme.im.sdk.utils;

import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.common.EventReporter;

import java.util.Map;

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

    /**
     * Reports a user-data health event (e.g. a user that came back empty) with its details.
     */
    public static void monitorEvent(String event, Map<String, ?> params) {
        EventReporter.onEvent(event, params);
    }
}
