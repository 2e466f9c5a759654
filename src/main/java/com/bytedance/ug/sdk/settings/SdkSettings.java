/*
 * Global mutable log level, defaulting to Android's error level, with a setter.
 */
package com.bytedance.ug.sdk.settings;

import android.util.Log;

public class SdkSettings {

    /**
     * Static and unsynchronised, so one value is shared by the whole process.
     */
    public static int logLevel = Log.ERROR;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void validateParams(String key, String value) {
        if (value == null) {
            return;
        }
    }
}
