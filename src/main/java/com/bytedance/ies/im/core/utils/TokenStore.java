/*
 * Reads and writes three values in one named key-value repository: the token, the last login uid
 * and a boolean experiment flag. The getters fall back to an empty string or false when nothing is
 * stored. The setters store null as an empty string, so a cleared value reads the same as one that
 * was never set.
 */
package com.bytedance.ies.im.core.utils;

import com.bytedance.keva.Keva;

/**
 * 持久化 token、上一次登录 uid 及陌生人同步实验开关
 */
public final class TokenStore {
    public static final TokenStore INSTANCE;

    static {
        INSTANCE = new TokenStore();
    }

    private final Keva getRepo() {
        // The repository is looked up by name on every call rather than cached.
        return Keva.getRepo("ies_im_core");
    }

    public final String getToken() {
        return getRepo().getString("token", "");
    }

    public final String getLastLoginUid() {
        return getRepo().getString("last_login_uid", "");
    }

    public final boolean isOptStrangerSyncExp() {
        return getRepo().getBoolean("opt_stranger_sync_exp", false);
    }

    public final void setToken(String value) {
        Keva repo2 = getRepo();
        // Null becomes an empty string, so getToken gets back an empty string instead of null.
        if (value == null) {
            value = "";
        }
        repo2.storeString("token", value);
    }

    public final void setLastLoginUid(String value) {
        Keva repo2 = getRepo();
        // Same null-to-empty rule as setToken.
        if (value == null) {
            value = "";
        }
        repo2.storeString("last_login_uid", value);
    }

    public final void setOptStrangerSyncExp(boolean value) {
        getRepo().storeBoolean("opt_stranger_sync_exp", value);
    }
}
