/*
 * Writes one formatted log line through ALog. The level string picks the ALog call, and the tag is
 * the module name prefixed with "web_"; callers share one instance.
 */
package com.bytedance.ies.xbridge.log;

import com.ss.android.agilelogger.ALog;

import kotlin.Metadata;

@Metadata
public final class WebLogger {
    public static final WebLogger instance = new WebLogger();

    public final void log(String content, String module, String level, String fileName, String method, int line) {
        String logStr;
        logStr = new StringBuilder(content.length() + 100).append('[').append(fileName).append(", ").append(method).append(", ").append(line).append(']').append(content).toString();
        String tag = "web_" + module;
        switch (level) {
            case "info":
                ALog.i(tag, logStr);
                return;
            case "warn":
                ALog.w(tag, logStr);
                return;
            case "debug":
                ALog.d(tag, logStr);
                return;
            case "error":
                ALog.e(tag, logStr);
                return;
            case "verbose":
                ALog.v(tag, logStr);
                return;
            default:
                break;
        }
        // Levels match case-sensitively, so "INFO" or any other unlisted value ends up here and
        // throws.
        throw new IllegalArgumentException("Illegal level!");
    }
}
