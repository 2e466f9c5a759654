package com.bytedance.bdp.bdpbase.util;

/**
 * Stack trace text for logs.
 */
public final class StackUtil {
    private StackUtil() {
    }

    /**
     * The throwable's text followed by count of its frames from start on, one per line.
     */
    public static String getStackInfoFromThrowable(Throwable throwable, int start, int count) {
        StringBuilder sb = new StringBuilder(String.valueOf(throwable));
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int end = Math.min(stackTrace.length, start + count);
        for (int i = Math.max(0, start); i < end; i++) {
            sb.append("\n\tat ").append(stackTrace[i]);
        }
        return sb.toString();
    }
}
