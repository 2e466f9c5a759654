package com.bytedance.bdlocation.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharePreferenceHelper {

    /**
     * 默认的配置文件名字
     */
    public static String DEFAULT_PREFS_FILE_NAME = "bd_location_sdk.prefs";

    /**
     * The field is static, so every construction replaces it for all helpers, and reads and writes
     * go to whichever file was opened last.
     */
    public static SharedPreferences sSharedPreferences;

    public static SharePreferenceHelper getInstance(Context context) {
        return new SharePreferenceHelper(context, DEFAULT_PREFS_FILE_NAME);
    }

    public static SharePreferenceHelper getInstance(Context context, String fileName) {
        return new SharePreferenceHelper(context, fileName);
    }

    /**
     * A null context or empty file name leaves the shared preferences as they were, and a failure
     * to open them is swallowed the same way.
     */
    public SharePreferenceHelper(Context context, String prefsFileName) {
        if (context == null || TextUtils.isEmpty(prefsFileName)) {
            return;
        }
        try {
            sSharedPreferences = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        } catch (Throwable ignored) {

        }
    }


    /**
     * Returns the default when no preferences were ever opened or the key is empty.
     */
    public int optInt(String key, int defaultValue) {
        if (sSharedPreferences == null || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        return sSharedPreferences.getInt(key, defaultValue);
    }

    public long optLong(String key, long defaultValue) {
        if (sSharedPreferences == null || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        return sSharedPreferences.getLong(key, defaultValue);
    }

    /**
     * Writes are skipped when nothing is open or the key is empty; apply() returns before the
     * value reaches disk.
     */
    public void putInt(String key, int value) {
        if (sSharedPreferences == null || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        if (sSharedPreferences == null || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }
}
