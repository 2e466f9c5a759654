package com.bytedance.ies.bullet.service.base.log;

import com.bytedance.ies.bullet.service.base.PoolService;

/**
 * Writes the lines of one logging source through the bundle's PoolService, each prefixed with the
 * source's name; without a PoolService they go to the Android log.
 */
public final class LoggerWrapper {
    public final PoolService service;
    public final String prefix;

    public LoggerWrapper(PoolService service, String prefix) {
        this.service = service;
        this.prefix = prefix;
    }

    private String format(String message, String tag) {
        return (tag == null || tag.isEmpty()) ? "[" + this.prefix + "] " + message : "[" + this.prefix + "] [" + tag + "] " + message;
    }

    public final void printLog(String message, LoadStage stage, String tag) {
        if (stage == null) {
            stage = LoadStage.I;
        }
        if (this.service != null) {
            this.service.printLog(format(message, tag), stage);
        } else {
            BulletLogger.LoggerDefaults.logEvent(null, format(message, tag), stage, null);
        }
    }

    public final void printReject(Throwable throwable, String extra) {
        if (this.service != null) {
            this.service.printReject(throwable, "[" + this.prefix + "] " + extra);
        } else {
            BulletLogger.LoggerDefaults.logError(null, throwable, "[" + this.prefix + "] " + extra);
        }
    }
}
