// Stand-in for the maker's APM SDK: the monitor of caught exceptions. With no monitoring service
// here, each report goes to the log.
package com.bytedance.services.apm.api;

import android.util.Log;

public final class ExceptionMonitor {
    private ExceptionMonitor() {
    }

    // Reports a value that should have been there; the message says which.
    public static void ensureNotNull(String message) {
        Log.e("ExceptionMonitor", "ensureNotNull: " + message);
    }

    public static void report(Throwable throwable) {
        Log.e("ExceptionMonitor", "caught", throwable);
    }

    public static void report(Throwable throwable, String message) {
        Log.e("ExceptionMonitor", message, throwable);
    }
}
