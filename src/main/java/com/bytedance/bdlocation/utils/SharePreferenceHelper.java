/*
 * Reads and writes int and long values in a private SharedPreferences file, which is
 * bd_location_sdk.prefs unless another name is given. Each getInstance call builds a new helper.
 * Its constructor opens the file and, on success, also stores it in the static field that later
 * helpers start from. Every accessor returns the caller's default, or does nothing, when no
 * preferences are available or the key is null or empty.
 */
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
     * The field is static, so every construction replaces it; each helper keeps its own
     * preferences below, so its reads and writes go to the file it opened.
     */
    public static SharedPreferences sSharedPreferences;

    /**
     * Starts as the last preferences any helper opened. A helper built with a null context, an
     * empty name or a failing open therefore uses that earlier file, or none if nothing has been
     * opened yet.
     */
    private SharedPreferences mSharedPreferences = sSharedPreferences;

    public static SharePreferenceHelper getInstance(Context context) {
        return new SharePreferenceHelper(context, DEFAULT_PREFS_FILE_NAME);
    }

    public static SharePreferenceHelper getInstance(Context context, String fileName) {
        return new SharePreferenceHelper(context, fileName);
    }

    public SharePreferenceHelper(Context context, String prefsFileName) {
        if (context == null || TextUtils.isEmpty(prefsFileName)) {
            return;
        }
        try {
            mSharedPreferences = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
            sSharedPreferences = mSharedPreferences;
        } catch (Throwable ignored) {

        }
    }


    public int optInt(String key, int defaultValue) {
        if (mSharedPreferences == null || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        return mSharedPreferences.getInt(key, defaultValue);
    }

    public long optLong(String key, long defaultValue) {
        if (mSharedPreferences == null || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        return mSharedPreferences.getLong(key, defaultValue);
    }

    public void putInt(String key, int value) {
        if (mSharedPreferences == null || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(key, value);
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // read right after this sees the new value.
        editor.apply();
    }

    public void putLong(String key, long value) {
        if (mSharedPreferences == null || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }
}
