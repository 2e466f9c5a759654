// Stand-in for the maker's common utility SDK: committing a SharedPreferences edit.
package com.bytedance.common.utility.prefs;

import android.content.SharedPreferences;

public final class SharedPrefsEditorCompat {
    private SharedPrefsEditorCompat() {
    }

    // Writes the edit in the background, as SharedPreferences.Editor.apply does.
    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
