// Stand-in for the maker's settings SDK (news common settings), which is absent: keeps the last
// settings each client received, by client name, in the app's preferences.
package com.bytedance.news.common.settings.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.news.common.settings.api.e;

import org.json.JSONObject;

public final class d_2 {
    private final SharedPreferences prefs;

    private d_2(Context context) {
        prefs = context.getSharedPreferences("__settings_data", Context.MODE_PRIVATE);
    }

    public static d_2 a(Context context) {
        return new d_2(context);
    }

    /** The stored settings of this name, or null when there are none. */
    public e a(String name) {
        String settings = prefs.getString(name + "_settings", null);
        if (settings == null) {
            return null;
        }
        try {
            String vid = prefs.getString(name + "_vid", null);
            return new e(new JSONObject(settings), vid == null ? null : new JSONObject(vid),
                    prefs.getString(name + "_ctx", null));
        } catch (Exception ex) {
            return null;
        }
    }

    public void a(String name, e settings) {
        if (settings == null || settings.a == null) {
            return;
        }
        prefs.edit()
                .putString(name + "_settings", settings.a.toString())
                .putString(name + "_vid", settings.b == null ? null : settings.b.toString())
                .putString(name + "_ctx", settings.c)
                .apply();
    }
}
