/*
 * Passes tag and message unchanged to android.util.Log at debug or error level.
 */
package android.ss.com.vboost.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
