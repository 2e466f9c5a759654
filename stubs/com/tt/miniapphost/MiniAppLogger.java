// Stand-in for the mini-app host's logger (com.tt.miniapphost), of which the SDK is absent.
// Writes to android.util.Log; the message parts are joined with spaces.
package com.tt.miniapphost;

import android.util.Log;

public final class MiniAppLogger {
    private MiniAppLogger() {
    }

    public static void info(String tag, Object[] messages) {
        Log.i(tag, join(messages));
    }

    public static void warn(String tag, Object[] messages) {
        Log.w(tag, join(messages));
    }

    public static void error(String tag, Object[] messages) {
        Log.e(tag, join(messages));
    }

    private static String join(Object[] messages) {
        StringBuilder sb = new StringBuilder();
        if (messages != null) {
            for (Object message : messages) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(message instanceof Throwable ? Log.getStackTraceString((Throwable) message) : String.valueOf(message));
            }
        }
        return sb.toString();
    }
}
