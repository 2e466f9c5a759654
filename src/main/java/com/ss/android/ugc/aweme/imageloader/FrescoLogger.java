/*
 * Routes Fresco's logging calls to android.util.Log through one log method, which drops any
 * priority below a minimum level held in a field of the shared INSTANCE. Each level method passes
 * its Log priority constant. The variants that take a Throwable first append a newline and the
 * stack trace to the message.
 */
package com.ss.android.ugc.aweme.imageloader;

import android.util.Log;

import com.facebook.common.logging.LoggingDelegate;

/**
 * Sends Fresco's log to the system log, from the minimum level up.
 */
public class FrescoLogger implements LoggingDelegate {
    public static final FrescoLogger INSTANCE = new FrescoLogger();
    /**
     * Starts at WARN, so until setMinimumLoggingLevel changes it, VERBOSE, DEBUG and INFO messages
     * are dropped.
     */
    public int minimumLoggingLevel = Log.WARN;

    public static FrescoLogger getInstance() {
        return INSTANCE;
    }

    @Override
    public void setMinimumLoggingLevel(int level) {
        minimumLoggingLevel = level;
    }

    @Override
    public int getMinimumLoggingLevel() {
        return minimumLoggingLevel;
    }

    @Override
    public boolean isLoggable(int level) {
        // Android's priority constants rise from VERBOSE (2) to ASSERT (7), so with the minimum at
        // WARN (5) an ERROR (6) passes and a DEBUG (3) does not.
        return level >= minimumLoggingLevel;
    }

    @Override
    public void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg);
    }

    @Override
    public void v(String tag, String msg, Throwable tr) {
        // Log.getStackTraceString returns an empty string for a null Throwable, leaving only the
        // message and a trailing newline.
        log(Log.VERBOSE, tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    @Override
    public void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        log(Log.DEBUG, tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    @Override
    public void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    @Override
    public void i(String tag, String msg, Throwable tr) {
        log(Log.INFO, tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    @Override
    public void w(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        log(Log.WARN, tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    @Override
    public void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    @Override
    public void wtf(String tag, String msg) {
        log(Log.ASSERT, tag, msg);
    }

    @Override
    public void wtf(String tag, String msg, Throwable tr) {
        log(Log.ASSERT, tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    @Override
    public void log(int priority, String tag, String msg) {
        // Every level method ends here, so this one test applies the minimum to all of them.
        if (isLoggable(priority)) {
            Log.println(priority, tag, msg);
        }
    }
}
