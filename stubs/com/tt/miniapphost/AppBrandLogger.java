// Stand-in for the mini-app host's logger (com.tt.miniapphost), of which the SDK is absent.
// Writes to android.util.Log; the message parts are joined without separators.
package com.tt.miniapphost;

import android.util.Log;

public final class AppBrandLogger {
    private AppBrandLogger() {
    }

    public static void d(String tag, Object... messages) {
        Log.d(tag, join(messages));
    }

    public static void log(String tag, Object... messages) {
        Log.i(tag, join(messages));
    }

    public static void logStackTrace(int priority, String tag, StackTraceElement[] stackTrace) {
        StringBuilder sb = new StringBuilder();
        if (stackTrace != null) {
            for (StackTraceElement element : stackTrace) {
                sb.append("\tat ").append(element).append('\n');
            }
        }
        Log.println(priority, tag, sb.toString());
    }

    private static String join(Object... messages) {
        StringBuilder sb = new StringBuilder();
        if (messages != null) {
            for (Object message : messages) {
                sb.append(message);
            }
        }
        return sb.toString();
    }
}
