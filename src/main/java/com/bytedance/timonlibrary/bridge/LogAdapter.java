/*
 * Routes the configuration service's log calls into TimonLog, one method per level, so they share
 * its lazily created logger and get the "Timon-" tag prefix.
 */
package com.bytedance.timonlibrary.bridge;

import com.bytedance.config2.service.LogSink;
import com.bytedance.timonlibrary.common.TimonLog;

import kotlin.Metadata;

/**
 * 日志对接接口，桥接Timon的TimonLog
 */
@Metadata
public final class LogAdapter implements LogSink {
    public static final LogAdapter INSTANCE = new LogAdapter();
    
    @Override
    public void debug(String tag, String message) {
        TimonLog.INSTANCE.debug(tag, message);
    }
    
    @Override
    public void verbose(String tag, String message) {
        TimonLog.INSTANCE.verbose(tag, message);
    }
    
    @Override
    public void info(String tag, String message) {
        TimonLog.INSTANCE.info(tag, message);
    }
    
    @Override
    public void warn(String tag, String message, Throwable throwable) {
        // The throwable is passed through as given to TimonLog's three-argument overload, and the
        // same holds for error below.
        TimonLog.INSTANCE.warn(tag, message, throwable);
    }
    
    @Override
    public void error(String tag, String message, Throwable throwable) {
        TimonLog.INSTANCE.error(tag, message, throwable);
    }
}
