/*
 * Static logging front that forwards to a replaceable LogDelegate, a NoOpLogger by default.
 * logInfo and logError both route to the delegate's error methods; logDebug and logVerbose read
 * the delegate but make no call on it.
 */
package com.bytedance.framwork.core.sdklib.internal.log;

import com.bytedance.apm6.util.log.LogDelegate;

public class Logger2 {

    public static LogDelegate delegate = new NoOpLogger();

    /**
     * A null delegate is accepted; logInfo and logError then drop their messages through their
     * null checks.
     */
    public static void setDelegate(LogDelegate delegate) {
        Logger2.delegate = delegate;
    }

    public static void logDebug(String tag, String msg) {
        LogDelegate delegate = Logger2.delegate;
    }

    public static void logVerbose(String tag, String msg) {
        LogDelegate delegate = Logger2.delegate;
    }

    public static void logInfo(String tag, String msg) {
        // The local copy keeps the null check and the call on one reference even if setDelegate
        // runs in between.
        LogDelegate delegate = Logger2.delegate;
        if (delegate != null) {
            delegate.error(tag, msg);
        }
    }

    public static void logError(String tag, String msg, Throwable tr) {
        LogDelegate delegate = Logger2.delegate;
        if (delegate != null) {
            delegate.error(tag, msg, tr);
        }
    }

    /**
     * Ignores every call; FileLogger extends it and overrides only the error methods.
     */
    public static class NoOpLogger implements LogDelegate {

        @Override
        public void error(String tag, String msg) {

        }

        @Override
        public void error(String tag, String msg, Throwable tr) {

        }

        @Override
        public void warn(String tag, String msg) {

        }

        @Override
        public void warn(String tag, String msg, Throwable tr) {

        }

        @Override
        public void info(String tag, String msg) {

        }

        @Override
        public void debug(String tag, String msg) {

        }
    }
}
