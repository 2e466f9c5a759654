/*
 * Handles a failed async user-info fetch by replacing the current user with an OpenIdUser whose
 * open id is empty but whose uid is the current one, so the account stays tied to the same uid.
 * The caller's callback from refreshMappingUid is not run.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.account;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.model.OpenIdUser;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class AccountProxyRefreshMappingUidErrorCallback implements Consumer<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stateless, so one shared instance serves every request.
     */
    public static final AccountProxyRefreshMappingUidErrorCallback INSTANCE = new AccountProxyRefreshMappingUidErrorCallback();

    @Override
    public final void accept(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 9735).isSupported) {
            return;
        }
        String message = "refreshMappingUid failed + " + throwable;
        OpenIdUser openIdUser = new OpenIdUser("");
        openIdUser.setUid(UserManager.Companion.inst().getCurUserId());
        UserManager.Companion.inst().setCurUser(openIdUser, false);
    }
}
