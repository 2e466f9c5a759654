/*
 * Source for UserStore's background refresh: on subscription it calls
 * AuthProvider.fetchAccountInfo and emits the user from the result as the Single's value.
 */
package com.ss.android.ugc.sicily.account.impl.storage;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.impl.verify.AuthProvider;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public final class UserFetcher<T> implements SingleOnSubscribe<UserStruct> {
    public static ChangeQuickRedirect quickRedirect;

    public final static UserFetcher instance;

    @Override
    public final void subscribe(SingleEmitter<UserStruct> uVar) {
        // If PatchProxy reports isSupported, neither onSuccess nor onError is called, so the
        // Single never completes and UserSaver is not invoked.
        if (!PatchProxy.proxy(new Object[]{uVar}, this, quickRedirect, false, 45784).isSupported) {
            // An exception from fetchAccountInfo is turned by Single.create into an error
            // delivered to UserErrorHandler.
            AuthProvider authProvider = AuthProvider.INSTANCE;
            // fetchAccountInfo() runs inside subscribe, so it runs only when the source built in
            // refreshUser is started.
            uVar.onSuccess(authProvider.fetchAccountInfo().user);
        }
    }

    static {
        UserFetcher fetcher = new UserFetcher();
        instance = fetcher;
    }
}
