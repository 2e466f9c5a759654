package com.ss.android.vesdk.runtime.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.ss.android.vesdk.VESDK;

/**
 * The editor runtime's persisted settings, kept in the shared preferences of the context the SDK
 * was initialised with.
 */
public final class SharedPrefsStore {
    private static final String PREFS_NAME = "vesdk_runtime";
    private static final SharedPrefsStore INSTANCE = new SharedPrefsStore();

    private SharedPrefsStore() {
    }

    public static SharedPrefsStore getInstance() {
        return INSTANCE;
    }

    /**
     * The stored value, or defaultValue when nothing is stored or the SDK is not initialised yet.
     */
    public String getString(String key, String defaultValue) {
        Context context = VESDK.context;
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }
}
