package com.bytedance.android.monitorV2.exception;

import android.util.Log;

/**
 * Where the monitor's own failures go: they are logged and never thrown back at the host.
 */
public final class ErrorReporter {
    private static final String TAG = "HybridMonitor";

    private ErrorReporter() {
    }

    public static void report(Throwable throwable) {
        if (throwable != null) {
            Log.e(TAG, "monitor error", throwable);
        }
    }
}
