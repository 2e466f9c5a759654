package com.bytedance.helios.sdk.utils;

import android.util.Log;

/**
 * Debug logging of the SDK.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
