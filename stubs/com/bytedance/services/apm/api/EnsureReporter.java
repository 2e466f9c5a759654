// Stand-in for the maker's APM SDK: the "ensure" reporter of states that should not happen.
// With no monitoring service here, each report goes to the log.
package com.bytedance.services.apm.api;

import android.util.Log;

public final class EnsureReporter {
    private EnsureReporter() {
    }

    public static void report(String message) {
        Log.e("EnsureReporter", message);
    }
}
