/*
 * Every entry point ends in the platform Log: the untagged ones go through logInfo or logException
 * under TAG, the tagged ones log under the caller's tag, and the extra names only forward.
 */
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
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logException(Throwable throwable) {
        // The fixed text "exception" is logged with the throwable's stack trace after it.
        Log.e(TAG, "exception", throwable);
    }

    public static void log(String msg) {
        logInfo(msg);
    }

    public static void logMessage(String msg) {
        logInfo(msg);
    }

    public static void info(String msg) {
        logInfo(msg);
    }

    /**
     * Uses the caller's tag, so these lines do not appear under TAG.
     */
    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * Debug level, unlike the info level of log and info.
     */
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * priority is a platform log level, Log.VERBOSE (2) to Log.ASSERT (7).
     */
    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, String.valueOf(msg));
    }

    public static void write(int priority, String tag, String msg) {
        log(priority, tag, msg);
    }

    public static void log(Throwable throwable) {
        logException(throwable);
    }

    public static void logError(Throwable throwable) {
        logException(throwable);
    }

    public static void logThrowable(Throwable throwable) {
        logException(throwable);
    }

    public static void e(Throwable throwable) {
        logException(throwable);
    }
}
