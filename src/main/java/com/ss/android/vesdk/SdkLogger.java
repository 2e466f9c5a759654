package com.ss.android.vesdk;

import android.util.Log;

/**
 * Log output of the VE SDK's runtime helpers.
 */
public final class SdkLogger {
    private SdkLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
