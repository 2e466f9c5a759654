package com.ss.android.ugc.aweme.im.saas.compatible.account;

import android.content.SharedPreferences;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.account.model.AccountUserInfo;
import com.ss.android.ugc.aweme.account.model.OpenIdUser;

/**
 * The signed-in user kept on the device: the uid of the last login, and that user's profile in
 * AwemeUserCache (held in memory, written out by flush()).
 */
public final class UserCache {
    public static final Companion Companion = new Companion();
    private static final UserCache INSTANCE = new UserCache();
    private static final String REPO_NAME = "im_saas_user";
    private static final String KEY_LAST_LOGIN_UID = "last_login_uid";

    public final AwemeUserCache awemeUserCache = new AwemeUserCache();

    public static final class Companion {
        public final UserCache getInstance() {
            return INSTANCE;
        }
    }

    private SharedPreferences getSharedPreferences() {
        // mode 4 is Context.MODE_MULTI_PROCESS, as in BaseCache
        return AppContextManager.INSTANCE.getApplicationContext().getSharedPreferences(REPO_NAME, 4);
    }

    public String getLastLoginUid() {
        return getSharedPreferences().getString(KEY_LAST_LOGIN_UID, "");
    }

    public void saveLastLoginUid(String uid) {
        getSharedPreferences().edit().putString(KEY_LAST_LOGIN_UID, uid).apply();
    }

    /**
     * The profile of the last signed-in user, from memory or else from the stored copy; when there
     * is none, an empty user (no uid, no open id), since AccountProxy's getters read it unchecked.
     */
    public OpenIdUser getAwemeUser() {
        OpenIdUser user = awemeUserCache.getCache(getLastLoginUid());
        return user != null ? user : new OpenIdUser(null);
    }

    /**
     * The uid of the signed-in user, or "" when nobody is signed in.
     */
    public String getCurrentUserId() {
        String uid = getAwemeUser().getUid();
        return uid != null ? uid : "";
    }

    /**
     * The signed-in user as account info, or AccountUserInfo.DEFAULT when nobody is signed in.
     */
    public AccountUserInfo getLocalUser() {
        OpenIdUser user = getAwemeUser();
        if (user.getUid() == null || user.getUid().isEmpty()) {
            return AccountUserInfo.DEFAULT;
        }
        return new AccountUserInfo(user.getUid(), user.getNickname(), user.getSecUid(), null, user.getNickname(), 0, 0, false, 0, null);
    }

    public void saveUser(OpenIdUser user) {
        awemeUserCache.saveCache(user, user.getUid());
    }

    public void flush() {
        awemeUserCache.flush();
    }

    public void delete(String uid) {
        awemeUserCache.delete(uid);
    }
}
