/*
 * Maps debug, info, warn and error onto Log.d, Log.i, Log.w and Log.e, passing tag and message
 * unchanged and filtering nothing.
 */
package android.ss.com.vboost.util;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
