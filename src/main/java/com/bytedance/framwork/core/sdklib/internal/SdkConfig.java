package com.bytedance.framwork.core.sdklib.internal;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import org.json.JSONObject;

/**
 * The SDK monitor's settings: the debug switch and the common header each app id was set up with.
 */
public final class SdkConfig {
    private static volatile boolean debug;

    private SdkConfig() {
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    /** The header the monitor of this app id was set up with, or null before its init. */
    public static JSONObject getHeader(long aid) {
        return SDKMonitorUtils.a(String.valueOf(aid)).header;
    }
}
