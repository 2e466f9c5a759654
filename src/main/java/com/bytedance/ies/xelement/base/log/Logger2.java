package com.bytedance.ies.xelement.base.log;

import android.util.Log;

/**
 * The x-element log: lines go to the Android log under the caller's tag.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message == null ? "" : message);
    }
}
