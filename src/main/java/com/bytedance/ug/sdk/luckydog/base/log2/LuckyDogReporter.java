/*
 * Debug-only reporting hooks: each method returns at once unless the SDK config is in debug mode.
 * The event methods also skip an empty message and then call AppLogUploader.upload. The log
 * methods pass 'tag_label' and the message to CheckLogger, with 'LuckyDog' as the fixed first
 * argument; reportLogDefault uses logWithCode with code -1.
 */
package com.bytedance.ug.sdk.luckydog.base.log2;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ug.sdk.h.checktool.log.CheckLogger;
import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;
import com.bytedance.ug.sdk.luckydog.debug.log.upload.AppLogUploader;

public class LuckyDogReporter {

    public static void initAppLog(Context context) {
        if (!SdkConfigManager.getInstance().debugMode) {
            return;
        }
        AppLogUploader.upload();
    }

    public static void reportEvent(String tag, String label, String message) {
        if (!SdkConfigManager.getInstance().debugMode) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        AppLogUploader.upload();
    }

    public static void reportErrorEvent(String tag, String label, String message) {
        if (!SdkConfigManager.getInstance().debugMode) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        AppLogUploader.upload();
    }

    public static void reportLog(String tag, String label, int level, String message) {
        if (!SdkConfigManager.getInstance().debugMode) {
            return;
        }
        // For tag 'Task' and label 'start', the key sent is 'Task_start'.
        CheckLogger.log("LuckyDog", tag + "_" + label, message);
    }

    public static void reportLogDefault(String tag, String label, int level, String message) {
        if (!SdkConfigManager.getInstance().debugMode) {
            return;
        }
        CheckLogger.logWithCode("LuckyDog", tag + "_" + label, -1, message);
    }
}
