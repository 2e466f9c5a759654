// Stand-in for the maker's settings SDK (news common settings), which is absent: the storage of
// one settings interface, a preferences file of its storage name. Setters stage their values
// until a() writes them.
package com.bytedance.news.common.settings.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.news.common.settings.api.h;

public final class PrefsStorage implements h {
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public PrefsStorage(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public String a(String key) {
        // Reads go to the file, so values the setters staged stay unseen until a() applies them.
        // An absent key gives null, 0, 0L or false.
        return prefs.getString(key, null);
    }

    @Override
    public int b(String key) {
        return prefs.getInt(key, 0);
    }

    @Override
    public long c(String key) {
        return prefs.getLong(key, 0L);
    }

    @Override
    public boolean d(String key) {
        return prefs.getBoolean(key, false);
    }

    @Override
    public boolean e(String key) {
        return prefs.contains(key);
    }

    private synchronized SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    @Override
    public void a(String key, String value) {
        edit().putString(key, value);
    }

    @Override
    public void a(String key, int value) {
        edit().putInt(key, value);
    }

    @Override
    public void a(String key, long value) {
        edit().putLong(key, value);
    }

    @Override
    public void a(String key, boolean value) {
        edit().putBoolean(key, value);
    }

    @Override
    public synchronized void a() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }
}
