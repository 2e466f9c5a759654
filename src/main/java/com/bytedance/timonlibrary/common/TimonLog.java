/*
 * Gives the library one logging entry point. Every call prefixes the tag with "Timon-" and
 * forwards to a Logger2 that AgileLoggerFactory creates on first use, so no logger is built until
 * something logs.
 */
package com.bytedance.timonlibrary.common;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

/**
 * Timon日志工具类，提供统一的日志记录接口
 */
@Metadata
public final class TimonLog {
    public static final TimonLog INSTANCE = new TimonLog();
    
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls still create only one
     * logger. For example, the tag "ConfigUtils" reaches ALog as "Timon-ConfigUtils".
     */
    public static final Lazy logger = LazyKt.lazy(AgileLoggerFactory.INSTANCE);

    private final Logger2 getLogger() {
        // The cast is needed because the Lazy field is raw; the factory returns an
        // AgileLogAdapter, which implements Logger2.
        return (Logger2) logger.getValue();
    }

    public final void debug(String tag, String message) {
        getLogger().debug("Timon-" + tag, message);
    }
    
    public final void verbose(String tag, String message) {
        getLogger().verbose("Timon-" + tag, message);
    }
    
    public final void info(String tag, String message) {
        getLogger().info("Timon-" + tag, message);
    }
    
    public final void warn(String tag, String message) {
        getLogger().warn("Timon-" + tag, message);
    }
    
    public final void error(String tag, String message) {
        getLogger().error("Timon-" + tag, message);
    }
    
    public final void warn(String tag, String message, Throwable throwable) {
        getLogger().warn("Timon-" + tag, message, throwable);
    }
    
    public final void error(String tag, String message, Throwable throwable) {
        getLogger().error("Timon-" + tag, message, throwable);
    }
}
