package com.ss.android.ugc.tools.utils;

/**
 * Logger of one tools session, by level; NoOpLogger is the one that discards everything.
 */
public interface SessionLogger {
    void logDebug(String message);

    void logError(Throwable throwable);

    void logInfo(String message);

    void logVerbose(String message);

    void logWarning(String message);
}
