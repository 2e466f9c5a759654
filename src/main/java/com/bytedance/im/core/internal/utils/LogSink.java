package com.bytedance.im.core.internal.utils;

/**
 * Where the SDK's warnings and errors go, with the throwable that came with them.
 */
public abstract class LogSink {
    public abstract void logWarn(String tag, String msg, Throwable tr);

    public abstract void logError(String tag, String msg, Throwable tr);
}
