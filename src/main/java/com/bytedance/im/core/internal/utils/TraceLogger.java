package com.bytedance.im.core.internal.utils;

/**
 * Logs the steps of a request or notify, tagged with its command, unless its command is one whose
 * logs are filtered out.
 */
public final class TraceLogger {
    private TraceLogger() {
    }

    public static void log(Integer cmd, String msg, Object body) {
        if (cmd != null && CoreUtils.matchesConfigFilter(cmd)) {
            return;
        }
        ImLogger.d("Trace-" + cmd, body == null ? msg : msg + ", body:" + body);
    }
}
