// Stand-in for the maker's passport SDK: its cache of the signed-in session, filled by a mobile login
// (com.bytedance.sdk.a.d.c_2) and cleared by a logout (d_2), kept in the app's preferences
// ("passport_session") so that it outlives a restart; with no session: uid 0, not logged in.
package com.bytedance.sdk.passport.cache;

import android.content.Context;
import android.content.SharedPreferences;

public final class CacheManager {
    private final SharedPreferences prefs;

    private CacheManager(Context context) {
        prefs = context.getSharedPreferences("passport_session", Context.MODE_PRIVATE);
    }

    public static CacheManager forContext(Context context) {
        return new CacheManager(context);
    }

    public boolean isLoggedIn() {
        return getUid() > 0;
    }

    public long getUid() {
        return prefs.getLong("uid", 0);
    }

    public String getSceUid() {
        return prefs.getString("sec_uid", null);
    }

    public String getMobile() {
        return prefs.getString("mobile", null);
    }

    public void setSession(long uid, String secUid, String mobile) {
        prefs.edit().putLong("uid", uid).putString("sec_uid", secUid).putString("mobile", mobile).commit();
    }

    public void clear() {
        prefs.edit().clear().commit();
    }
}
