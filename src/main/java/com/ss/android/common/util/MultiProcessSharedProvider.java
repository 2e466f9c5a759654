/*
 * Gives every process of the app one shared settings file: getMultiprocessShared wraps it for
 * reading ints and strings, and edit wraps its editor for chained puts that only take effect on
 * commit. Both open the file again through the application context on each call, so a reader gets
 * the state another process last committed.
 */
package com.ss.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings that every process of the app reads and writes: one shared preferences file, opened in
 * multi-process mode so that a process sees what another one committed.
 */
public final class MultiProcessSharedProvider {
    /**
     * The file every process shares; renaming it leaves the values already stored behind under the
     * old name.
     */
    private static final String PREFS_NAME = "multi_process_shared";

    private MultiProcessSharedProvider() {
    }

    /**
     * MODE_MULTI_PROCESS is deprecated on the platform, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    private static SharedPreferences preferences(Context context) {
        // With this mode the platform checks the file for changes on each getSharedPreferences
        // call, which is why callers should not keep one wrapper for long.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
    }

    public static MultiProcessShared getMultiprocessShared(Context context) {
        return new MultiProcessShared(preferences(context));
    }

    public static Editor edit(Context context) {
        return new Editor(preferences(context).edit());
    }

    public static final class MultiProcessShared {
        private final SharedPreferences preferences;

        MultiProcessShared(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        /**
         * Returns defaultValue when the key is absent; a value stored under another type makes
         * getInt throw ClassCastException.
         */
        public int getInt(String key, int defaultValue) {
            return preferences.getInt(key, defaultValue);
        }

        public String getString(String key, String defaultValue) {
            return preferences.getString(key, defaultValue);
        }
    }

    /**
     * Collects changes; commit() writes them all at once.
     */
    public static final class Editor {
        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public Editor putInt(String key, int value) {
            editor.putInt(key, value);
            return this;
        }

        public Editor putLong(String key, long value) {
            editor.putLong(key, value);
            return this;
        }

        public Editor putFloat(String key, float value) {
            editor.putFloat(key, value);
            return this;
        }

        public Editor putBoolean(String key, boolean value) {
            editor.putBoolean(key, value);
            return this;
        }

        public Editor putString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        /**
         * Writes synchronously on the calling thread and returns false when the write failed;
         * nothing put before is visible to readers until then.
         */
        public boolean commit() {
            return editor.commit();
        }
    }
}
