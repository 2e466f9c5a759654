package com.ss.engine.util;

import android.util.Log;

import com.ss.engine.log.LogManager;

/**
 * The engine's log, written to logcat and handed to the log listener.
 */
public class pictureCallback {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
        LogManager.log(tag + ": " + msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
        LogManager.log(tag + ": " + msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
        LogManager.log(tag + ": " + msg);
    }
}
