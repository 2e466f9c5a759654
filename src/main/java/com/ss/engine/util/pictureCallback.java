package com.ss.engine.util;

import android.util.Log;

/**
 * The engine's log, written to logcat.
 */
public class pictureCallback {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
