package com.bytedance.bdp.appbase.base.log;

import android.util.Log;

/**
 * The mini-app base's log. The message parts are joined with spaces; a Throwable part is written
 * with its stack trace.
 */
public final class BdpLogger {
    private BdpLogger() {
    }

    public static void i(String tag, Object... messages) {
        Log.i(tag, join(messages));
    }

    public static void e(String tag, Object... messages) {
        Log.e(tag, join(messages));
    }

    private static String join(Object... messages) {
        StringBuilder sb = new StringBuilder();
        if (messages != null) {
            for (Object message : messages) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(message instanceof Throwable
                        ? Log.getStackTraceString((Throwable) message) : String.valueOf(message));
            }
        }
        return sb.toString();
    }
}
