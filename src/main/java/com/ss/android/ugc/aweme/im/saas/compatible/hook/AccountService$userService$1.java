/*
 * Implements the account user-service interface by forwarding identity queries to IM-side helpers:
 * the user id and user object come from AccountProxy, the secure user id from ImUserUtils, and the
 * login state from UserManager. The other methods are stubs that ignore their input or return
 * fixed defaults such as false, 0 or an empty string. Each forwarding method first calls
 * PatchProxy and uses its result when isSupported is true.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.hook;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.UserManager2;
import com.ss.android.ugc.aweme.account.service.IAccountUserService;
import com.ss.android.ugc.aweme.im.saas.compatible.account.AccountProxy;
import com.ss.android.ugc.aweme.im.saas.compatible.account.UserManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Metadata;

@Metadata
public final class AccountService$userService$1 implements IAccountUserService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceiveLongConnectionMessage(String str) {
    }

    @Override
    public void setUserManager(UserManager2 userManager2) {
    }

    /**
     * Contact permission always reads as not granted, and its state as 0.
     */
    @Override
    public boolean isUidContactPermisioned() {
        return false;
    }

    @Override
    public String getSessionKey() {
        // Returns an empty string, never null.
        return "";
    }

    @Override
    public boolean isNewUser() {
        return false;
    }

    @Override
    public int getUidContactPermisionedState() {
        return 0;
    }

    @Override
    public String getCurSecUserId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9921);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return ImUserUtils.getCurSecUserId();
    }

    @Override
    public User getCurUser() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9922);
        if (proxy.isSupported) {
            return (User) proxy.result;
        }
        return AccountProxy.INSTANCE.getCurUser();
    }

    @Override
    public String getCurUserId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9920);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return AccountProxy.INSTANCE.getCurUserId();
    }

    @Override
    public boolean isLogin() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9923);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Login state comes from UserManager, a different source from the user id, which comes
        // from AccountProxy.
        return UserManager.Companion.inst().isLogin();
    }
}
