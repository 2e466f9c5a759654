/*
 * Static helpers that pass a tag, a message and an optional throwable straight to android.util.Log
 * at the verbose, debug, info, warn or error level. The private constructor keeps the class from
 * being instantiated.
 */
package com.ss.android.agilelogger;

import android.util.Log;

/**
 * The app's logger: each line goes to the platform log under its tag.
 */
public final class ALog {
    private ALog() {
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable throwable) {
        Log.w(tag, msg, throwable);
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

    /**
     * Logs the throwable with an empty message at error level.
     */
    public static void e(String tag, Throwable throwable) {
        Log.e(tag, "", throwable);
    }
}
