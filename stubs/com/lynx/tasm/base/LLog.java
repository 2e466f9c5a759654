// Stand-in for the Lynx engine (the Lynx renderer is not served): its log, written to the Android log.
package com.lynx.tasm.base;

import android.util.Log;

public final class LLog {
    private LLog() {
    }

    /** Logs at info level. */
    public static void c(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** Logs at error level. */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
