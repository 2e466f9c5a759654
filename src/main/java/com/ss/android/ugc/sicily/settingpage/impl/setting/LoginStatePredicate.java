/*
 * Reports whether a user is logged in by asking AccountProxy2.shared, unless PatchProxy supplies
 * the answer. SettingFragment reuses INSTANCE as the visibility predicate of the account group,
 * the personal-information item and the logout group, so all three follow the same login check.
 */
package com.ss.android.ugc.sicily.settingpage.impl.setting;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LoginStatePredicate extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LoginStatePredicate INSTANCE = new LoginStatePredicate();

    public LoginStatePredicate() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Boxes the boolean so this object can serve as a Function0.
        return isLoggedIn();
    }

    public final boolean isLoggedIn() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66573);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return AccountProxy2.shared.isLogin();
    }
}
