/*
 * Writes info, warning and error lines to the Android log, prefixing every tag with Hotfix- so the
 * runtime's lines filter together.
 */
package com.bytedance.hotfix.runtime;

import android.util.Log;

/**
 * The log of the hotfix runtime.
 */
public final class PatchLog {
    private static final String PREFIX = "Hotfix-";

    private PatchLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(PREFIX + tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(PREFIX + tag, msg, t);
    }
}
