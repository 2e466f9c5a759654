/*
 * Forwards LogSink warnings and errors, with their tag, message and throwable, to ImLogger
 * unchanged.
 */
package com.bytedance.im.core.internal.utils;

public class LogSinkAdapter extends LogSink {
    @Override
    public void logWarn(String tag, String msg, Throwable tr) {
        ImLogger.warn(tag, msg, tr);
    }

    @Override
    public void logError(String tag, String msg, Throwable tr) {
        ImLogger.error(tag, msg, tr);
    }
}
