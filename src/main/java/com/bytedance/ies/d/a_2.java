package com.bytedance.ies.d;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads values from the app's default shared preferences: a(context) opens them, a(key, default)
 * reads an int or a String.
 */
public final class a_2 {
    private final SharedPreferences preferences;

    private a_2(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @SuppressWarnings("deprecation")
    public static a_2 a(Context context) {
        return new a_2(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()));
    }

    public int a(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public String a(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
