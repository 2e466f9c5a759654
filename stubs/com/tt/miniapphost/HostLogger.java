// Stand-in for the mini-app host's logger (com.tt.miniapphost), of which the SDK is absent.
// Writes to android.util.Log; the message parts are joined with spaces, a Throwable as its stack.
package com.tt.miniapphost;

import android.util.Log;

public final class HostLogger {
    private HostLogger() {
    }

    public static void d(String tag, Object... messages) {
        Log.d(tag, join(messages));
    }

    public static void logInfo(String tag, Object... messages) {
        Log.i(tag, join(messages));
    }

    public static void logError(String tag, Object... messages) {
        Log.e(tag, join(messages));
    }

    private static String join(Object... messages) {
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
