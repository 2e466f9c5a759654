/*
 * Declares a tagged logging contract: an enabled check, exception and throwable logging, and
 * messages at an integer level.
 */
package com.ss.android.ugc.sicily.common.utils;

public interface Logger2 {
    default String getTag() {
        return "";
    }

    boolean isEnabled();

    void logException(String tag, String message, Exception exception);

    void logThrowable(String tag, Throwable throwable);

    void logWithLevel(int level, String tag, String message);
}
