/*
 * SessionLogger that discards every message and throwable, with one shared instance for callers
 * that need a logger but no output.
 */
package com.ss.android.ugc.tools.utils;

import kotlin.Metadata;

@Metadata
public final class NoOpLogger implements SessionLogger {
    public static final NoOpLogger instance = new NoOpLogger();

    @Override
    public void logDebug(String message) {
    }

    @Override
    public void logError(Throwable throwable) {
    }

    @Override
    public void logInfo(String message) {
    }

    @Override
    public void logVerbose(String message) {
    }

    @Override
    public void logWarning(String message) {
    }
}
