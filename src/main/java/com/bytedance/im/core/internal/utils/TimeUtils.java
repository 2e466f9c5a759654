package com.bytedance.im.core.internal.utils;

/**
 * The IM core's clock for the client arrival stages: monotonic nanoseconds.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long nanoTime() {
        return System.nanoTime();
    }
}
