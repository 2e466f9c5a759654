// Stands for the maker's ies prefs SDK: typed access to its own SharedPreferences file ("ies_prefs").
package com.bytedance.ies.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {
    private static final String NAME = "ies_prefs";

    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private PrefsHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PrefsHelper get(Context context) {
        return new PrefsHelper(context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Stages a value of type Boolean, Integer, Long, Float or String (others as their string);
     * apply writes the staged values.
     */
    public PrefsHelper put(String key, Object value) {
        if (editor == null) {
            editor = preferences.edit();
        }
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        return this;
    }

    public void apply() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }
}
