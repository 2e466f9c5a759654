/*
 * Forwards info and error messages to UnionConfigManager.trackResult with the matching Log
 * priority and a "dataUnion_" tag prefix.
 */
package com.bytedance.ug.sdk.luckydog.dataunion.utils;

import android.util.Log;

import com.bytedance.ug.sdk.luckydog.dataunion.b.UnionConfigManager;

public class DataUnionLogger {

    public static int level = Log.ERROR;

    public static void setLevel(int level) {
        DataUnionLogger.level = level;
    }

    public static void info(String TAG, String msg) {
        // A null message is dropped, which also covers exceptions whose getMessage() returns null.
        if (msg == null) {
            return;
        }
        // The tag is prefixed, so TAG "DataUnionFileUtils" is reported as
        // "dataUnion_DataUnionFileUtils".
        UnionConfigManager.getInstance().trackResult(Log.INFO, "dataUnion_" + TAG, msg);
    }

    public static void error(String TAG, String msg) {
        if (msg == null) {
            return;
        }
        UnionConfigManager.getInstance().trackResult(Log.ERROR, "dataUnion_" + TAG, msg);
    }
}
