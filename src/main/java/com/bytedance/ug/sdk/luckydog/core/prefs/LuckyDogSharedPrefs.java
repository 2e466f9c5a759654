/*
 * Wraps the SDK's fixed preferences file in a lazily created singleton. The file is opened from
 * the SDK config manager's context on first need and then cached. While no context exists the
 * getter returns the given default and the setter does nothing.
 */
package com.bytedance.ug.sdk.luckydog.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;

/**
 * The SDK's own preferences file. Before the SDK has its context, writes are dropped and reads
 * give the default.
 */
public class LuckyDogSharedPrefs {
    private static final String PREFS_NAME = "luckydog_sdk_prefs";
    private static volatile LuckyDogSharedPrefs instance;
    private SharedPreferences prefs;

    public static LuckyDogSharedPrefs getInstance() {
        if (instance == null) {
            synchronized (LuckyDogSharedPrefs.class) {
                if (instance == null) {
                    instance = new LuckyDogSharedPrefs();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so concurrent first callers open the file once; a null result means the context
     * is not set yet, and the next call tries again.
     */
    private synchronized SharedPreferences prefs() {
        if (prefs == null) {
            Context context = SdkConfigManager.getInstance().getContext();
            if (context != null) {
                prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            }
        }
        return prefs;
    }

    public boolean getBoolean(String key, Boolean defaultValue) {
        SharedPreferences sp = prefs();
        // A null default is treated as false, so getBoolean(key, null) on a missing key gives
        // false.
        boolean def = defaultValue != null && defaultValue;
        return sp == null ? def : sp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putBoolean(key, value).apply();
        }
    }
}
