// Stand-in for the maker's APM SDK: its log of events worth a look. With no monitoring service
// here, each report goes to the log.
package com.bytedance.services.apm.api;

import android.util.Log;

public final class ApmLogger {
    private ApmLogger() {
    }

    public static void report(String message) {
        Log.w("ApmLogger", message);
    }
}
