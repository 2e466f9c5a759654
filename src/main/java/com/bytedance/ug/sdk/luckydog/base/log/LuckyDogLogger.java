/*
 * Static logging entry points that each prepend LOG_PREFIX to the tag. LOG_PREFIX is a public
 * mutable static, so changing it affects every later call from any caller.
 */
package com.bytedance.ug.sdk.luckydog.base.log;

public class LuckyDogLogger {
    public static String LOG_PREFIX = "LUCKY_DOG_ALOG_";

    public static void verbose(String tag, String msg) {
        tag = LOG_PREFIX + tag;
    }

    public static void debug(String tag, String msg) {
        tag = LOG_PREFIX + tag;
    }

    public static void info(String tag, String msg) {
        tag = LOG_PREFIX + tag;
    }

    public static void error(String tag, String msg) {
        tag = LOG_PREFIX + tag;
    }

    public static void verboseWithThrowable(String tag, String msg, Throwable throwable) {
        tag = LOG_PREFIX + tag;
    }
}
