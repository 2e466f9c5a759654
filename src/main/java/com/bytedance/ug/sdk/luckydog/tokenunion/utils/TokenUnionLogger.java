/*
 * Forwards log messages to the config manager's trackResult with "TokenUnion_" prefixed to the
 * tag; logInfo maps to Log.DEBUG, logWarn to Log.INFO and logError to Log.ERROR, and null messages
 * are dropped.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.utils;

import android.util.Log;

import com.bytedance.ug.sdk.luckydog.dataunion.b.UnionConfigManager;

/**
 * 日志工具类
 */
public class TokenUnionLogger {

    public static int logLevel = Log.ERROR;

    public static void setLogLevel(int logLevel) {
        TokenUnionLogger.logLevel = logLevel;
    }

    public static void logInfo(String tag, String msg) {
        if (msg == null) {
            return;
        }

        UnionConfigManager.getInstance().trackResult(Log.DEBUG, "TokenUnion_" + tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        if (msg == null) {
            return;
        }
        UnionConfigManager.getInstance().trackResult(Log.INFO, "TokenUnion_" + tag, msg);
    }

    public static void logError(String tag, String msg) {
        if (msg == null) {
            return;
        }

        UnionConfigManager.getInstance().trackResult(Log.ERROR, "TokenUnion_" + tag, msg);
    }
}
