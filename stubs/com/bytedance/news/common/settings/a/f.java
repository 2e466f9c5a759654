// Stand-in for the maker's settings SDK (news common settings), which is absent: what the SDK
// remembers per settings class: the code of the generated class that last wrote it (c/a), whether
// it was filled from a client's stored settings (e/d, c with the client name) and the context
// token of the last update (b).
package com.bytedance.news.common.settings.a;

import android.content.Context;
import android.content.SharedPreferences;

public final class f {
    private final Context context;
    private final SharedPreferences prefs;

    private f(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("__settings_meta", Context.MODE_PRIVATE);
    }

    public static f a(Context context) {
        return new f(context);
    }

    public int c(String key) {
        return prefs.getInt(key + "_code", 0);
    }

    public void a(String key, int code) {
        prefs.edit().putInt(key + "_code", code).apply();
    }

    public boolean e(String key) {
        return prefs.getBoolean(key + "_filled", false);
    }

    public void d(String key) {
        prefs.edit().putBoolean(key + "_filled", true).apply();
    }

    /** Whether the class was filled and the client of this name has stored settings to refill it. */
    public boolean c(String key, String name) {
        return e(key) && d_2.a(context).a(name) != null;
    }

    public void b(String key, String ctxInfos) {
        prefs.edit().putString(key + "_ctx", ctxInfos).apply();
    }
}
