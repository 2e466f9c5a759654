/*
 * Prefixes each tag with 'LuckyDogLogger_' and forwards to the LuckyDogLogger in the base log
 * package, dropping null messages. The levels shift down on the way: info goes to verbose and warn
 * to info, while debug and error keep their level. The level field only drives isDebugEnabled; the
 * forwarding methods don't read it.
 */
package com.bytedance.ug.sdk.luckydog.base.log2;

import android.util.Log;

public class LuckyDogLogger {

    public static int level = Log.ERROR;

    public static boolean isDebugEnabled() {
        // Log.DEBUG is 3 and Log.ERROR is 6, so the default level gives false until setLevel
        // lowers it to DEBUG or VERBOSE.
        return level <= Log.DEBUG;
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static void info(String tag, String msg) {
        if (msg == null) {
            return;
        }
        com.bytedance.ug.sdk.luckydog.base.log.LuckyDogLogger.verbose("LuckyDogLogger_" + tag, msg);

    }

    public static void logThrowable(String tag, String msg, Throwable tr) {
        if (msg == null) {
            return;
        }
        com.bytedance.ug.sdk.luckydog.base.log.LuckyDogLogger.verboseWithThrowable("LuckyDogLogger_" + tag, msg, tr);
    }

    public static void debug(String tag, String msg) {
        if (msg == null) {
            return;
        }
        com.bytedance.ug.sdk.luckydog.base.log.LuckyDogLogger.debug("LuckyDogLogger_" + tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (msg == null) {
            return;
        }
        com.bytedance.ug.sdk.luckydog.base.log.LuckyDogLogger.info("LuckyDogLogger_" + tag, msg);
    }

    public static void error(String tag, String msg) {
        if (msg == null) {
            return;
        }
        com.bytedance.ug.sdk.luckydog.base.log.LuckyDogLogger.error("LuckyDogLogger_" + tag, msg);
    }
}
