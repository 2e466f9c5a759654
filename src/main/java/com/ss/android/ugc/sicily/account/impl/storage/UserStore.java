/*
 * Keeps a user as JSON under user_key in the sicily_account_user_repo Keva repository; saveUser
 * serialises and stores it, and getUser reads and parses it. When the stored text does not parse
 * to a user, getUser clears the repository and starts a background refetch through UserFetcher,
 * UserSaver and UserErrorHandler. It still returns null to that caller.
 */
package com.ss.android.ugc.sicily.account.impl.storage;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public final class UserStore {
    public static ChangeQuickRedirect quickRedirect;

    public static final UserStore instance;

    public UserStore() {
    }

    static {
        UserStore storage = new UserStore();
        instance = storage;
    }

    private final void refreshUser() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 45790).isSupported) {
            // Clearing first means later getUser calls return null until UserSaver writes the
            // refetched user.
            clearCache();
            // 在后台重新拉取用户信息并写回缓存
            Single.create(UserFetcher.instance).subscribeOn(Schedulers.io()).subscribe(UserSaver.instance, UserErrorHandler.instance);
        }
    }

    public final void saveUser(UserStruct userStruct) {
        if (!PatchProxy.proxy(new Object[]{userStruct}, this, quickRedirect, false, 45789).isSupported) {
            String json = JsonUtils.INSTANCE.toJson(userStruct);
            Keva kv = Keva.getRepo("sicily_account_user_repo");
            kv.storeString("user_key", json);
        }
    }

    public final void clearCache() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 45787).isSupported) {
            Keva kv = Keva.getRepo("sicily_account_user_repo");
            // clear removes every key in the repository, not only user_key.
            kv.clear();
        }
    }

    public final UserStruct getUser() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 45788);
        if (proxy.isSupported) {
            return (UserStruct) proxy.result;
        }
        Keva kv = Keva.getRepo("sicily_account_user_repo");
        String rawData = kv.getString("user_key", "");
        UserStruct object = null;
        // A missing key reads as empty and returns null without a refresh; only a non-empty string
        // that fromJson turns into null triggers refreshUser.
        if (rawData != null && rawData.length() != 0) {
            object = JsonUtils.INSTANCE.fromJson(rawData, UserStruct.class);
            if (object == null) {
                refreshUser();
            }
        }
        return object;
    }
}
