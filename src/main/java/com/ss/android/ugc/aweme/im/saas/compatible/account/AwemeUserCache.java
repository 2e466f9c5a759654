/*
 * Specializes BaseCache for the account's OpenIdUser, kept in the "aweme_user" preferences file
 * with one JSON entry per uid. Reads parse straight into OpenIdUser rather than into the User type
 * that generateType reports.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.account;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.model.OpenIdUser;
import com.ss.android.ugc.aweme.profile.model.User;

import java.lang.reflect.Type;

import kotlin.Metadata;

@Metadata
public final class AwemeUserCache extends BaseCache<OpenIdUser> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.aweme.im.saas.compatible.account.BaseCache
    public Type generateType() {
        return User.class;
    }

    @Override // com.ss.android.ugc.aweme.im.saas.compatible.account.BaseCache
    public OpenIdUser convert(String json) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 9747);
        return proxy.isSupported ? (OpenIdUser) proxy.result : loadData(json);
    }

    private final OpenIdUser loadData(String json) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 9748);
        return proxy.isSupported ? (OpenIdUser) proxy.result : getGson().fromJson(json, OpenIdUser.class);
    }

    @Override // com.ss.android.ugc.aweme.im.saas.compatible.account.BaseCache
    public String generateKey(String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 9749);
        // Example: uid "123" is stored under "123_aweme_user_info".
        return proxy.isSupported ? (String) proxy.result : userId + "_aweme_user_info";
    }

    @Override // com.ss.android.ugc.aweme.im.saas.compatible.account.BaseCache
    public String getRepoName() {
        return "aweme_user";
    }
}
