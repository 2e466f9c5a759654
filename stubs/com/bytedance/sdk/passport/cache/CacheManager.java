// Stand-in for the maker's passport SDK: its cache of the signed-in session. No sign-in can
// happen without the passport server, so the cache holds no session: uid 0, not logged in.
package com.bytedance.sdk.passport.cache;

import android.content.Context;

public final class CacheManager {
    private static volatile CacheManager instance;

    private long uid;
    private String secUid;
    private String mobile;

    private CacheManager() {
    }

    public static CacheManager forContext(Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return uid > 0;
    }

    public long getUid() {
        return uid;
    }

    public String getSceUid() {
        return secUid;
    }

    public String getMobile() {
        return mobile;
    }
}
