package com.bytedance.helios.common.utils;

import android.util.Log;

/**
 * The text of a call's stack, as recorded with a privacy event.
 */
public final class StackTraceUtils {
    public static final StackTraceUtils INSTANCE = new StackTraceUtils();

    private StackTraceUtils() {
    }

    public String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    /** The stack text under the given message line. */
    public String getStackTraceString(Throwable throwable, String message) {
        return message + "\n" + Log.getStackTraceString(throwable);
    }
}
