/*
 * Builds the UserSession for IM from the current account. The token and currentSceUid come from
 * the IAccount that AccountImpl creates, and the app type comes from AppInfo2.
 */
package com.ss.android.ugc.core.im;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.UserSession;
import com.ss.android.ugc.sicily.account.api.IAccount;
import com.ss.android.ugc.sicily.account.impl.AccountImpl;
import com.ss.android.ugc.sicily.app.AppInfo2;

public final class UserSessionProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final UserSessionProvider instance = new UserSessionProvider();

    private UserSessionProvider() {
    }

    public static final UserSession getUserSession() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 42483);
        if (proxy.isSupported) {
            return (UserSession) proxy.result;
        }
        // When no IAccount is returned, both the token and the uid stay null and the session is
        // built with those nulls.
        IAccount createIAccountbyMonsterPlugin = AccountImpl.createIAccountbyMonsterPlugin(false);
        String str = null;
        String tTToken = createIAccountbyMonsterPlugin != null ? createIAccountbyMonsterPlugin.getTTToken() : null;
        if (createIAccountbyMonsterPlugin != null) {
            str = createIAccountbyMonsterPlugin.currentSceUid();
        }
        // The uid fills both the fifth and the seventh argument, and the app type is passed as its
        // decimal string.
        return new UserSession("", tTToken, "", "", str, String.valueOf(AppInfo2.instance.getType()), str);
    }
}
