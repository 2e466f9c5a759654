package com.ss.android.agilelogger;

import android.util.Log;

/**
 * The app's logger: each line goes to the platform log under its tag.
 */
public final class ALog {
    private ALog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
