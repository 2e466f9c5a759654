/*
 * Wraps one private SharedPreferences file as a lazily created process-wide singleton. getInstance
 * builds it from the first non-null context, and the get and put methods read and write that file,
 * with writes applied asynchronously.
 */
package com.bytedance.ug.sdk.deeplink.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The deep link SDK's own preferences (invitation codes, flags); null without a context.
 */
public final class PreferenceStore {
    private static volatile PreferenceStore instance;
    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("deep_link_preference", Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance(Context context) {
        // A null context before creation returns null; once the instance exists, the context
        // argument is ignored.
        if (instance == null && context != null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    // The application context is preferred so the singleton does not hold an
                    // activity; the given context is used only when it has none.
                    instance = new PreferenceStore(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
