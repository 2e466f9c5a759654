/*
 * Static logging entry points with a public debug flag; none of these methods reads the flag or
 * produces output.
 */
package com.bytedance.sdk.open.aweme.util;

public class Logger2 {
    public static boolean debug;

    // Logging methods are intentionally empty.
    public static void logInfo(String tag, String message){
    }

    public static void logError(String tag, String message, Throwable throwable){
    }

    public static void logWarn(String tag, String message){
    }
}
