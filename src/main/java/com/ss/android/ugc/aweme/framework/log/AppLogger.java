package com.ss.android.ugc.aweme.framework.log;

import android.util.Log;

/**
 * The IM side's log: lines and caught exceptions go to the platform log under one tag.
 */
public final class AppLogger {
    public static final String TAG = "AppLogger";

    private AppLogger() {
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "exception", throwable);
    }
}
