// Stand-in for the maker's APM SDK: the monitor of caught exceptions. With no monitoring service
// here, each report goes to the log.
package com.bytedance.services.apm.api;

import android.util.Log;

public final class ExceptionMonitor {
    private ExceptionMonitor() {
    }

    // Reports a place that the code should never reach; the message says which.
    public static void ensureNotReachHere(String message) {
        Log.e("ExceptionMonitor", "ensureNotReachHere: " + message);
    }

    public static void report(Throwable throwable) {
        Log.e("ExceptionMonitor", "caught", throwable);
    }

    public static void report(Throwable throwable, String message) {
        Log.e("ExceptionMonitor", message, throwable);
    }
}
