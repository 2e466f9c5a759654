/*
 * Handles a successful async user-info fetch for AccountProxy.refreshMappingUid. It converts the
 * first returned user, bound to the requested open id, into the current user and then runs the
 * caller's callback. If the response has no users list, toUser receives null. A null conversion
 * throws TypeCastException, so the callback runs only after a user has been stored.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.account;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.model.OpenIdUser;
import com.ss.android.ugc.aweme.im.sdk.model.ImResponseModel;
import com.ss.android.ugc.aweme.profile.model.User;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;

@Metadata
public final class AccountProxyRefreshMappingUidCallback implements Consumer<ImResponseModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Open id captured from the request, used to seed the OpenIdUser passed to toUser.
     */
    public final String $openId;
    public final Function0 $callback;

    public AccountProxyRefreshMappingUidCallback(String openId, Function0 callback) {
        $openId = openId;
        $callback = callback;
    }

    @Override
    public final void accept(ImResponseModel response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9734).isSupported) {
            return;
        }
        String message = "refreshMappingUid success + " + response;
        List users = response.users;
        IMUser imUser = users != null ? (IMUser) users.get(0) : null;
        String openId = $openId;
        User user = IMUser.toUser(imUser, new OpenIdUser(openId));
        if (user == null) {
            throw new TypeCastException("null cannot be cast to non-null type");
        }
        OpenIdUser openIdUser = (OpenIdUser) user;
        UserManager.Companion.inst().setCurUser(openIdUser, false);
        $callback.invoke();
    }
}
