package com.bytedance.bdturing;

import android.util.Log;

/**
 * Logs the errors the verify SDK recovers from.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Throwable throwable) {
        Log.w("BdTuring", throwable);
    }
}
