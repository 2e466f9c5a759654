// Stand-in for the maker's exception monitor, which sends caught exceptions to its monitor server.
// With no such server here, each report goes to the log.
package com.bytedance.article.common.monitor.exception;

import android.util.Log;

public final class ExceptionReporter {
    private static final String TAG = "ExceptionReporter";

    private ExceptionReporter() {
    }

    public static void reportMessage(String message) {
        Log.w(TAG, message);
    }

    public static void reportThrowable(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
