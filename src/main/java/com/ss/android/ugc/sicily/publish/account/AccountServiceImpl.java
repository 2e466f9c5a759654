/*
 * Implements AccountInfo by forwarding each query to an IAccount that is created on first use
 * through the lazy delegate and reused afterwards. getName returns the current uid.
 */
package com.ss.android.ugc.sicily.publish.account;

import com.ss.android.ugc.sicily.account.api.IAccount;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.publishapi.account.AccountInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class AccountServiceImpl implements AccountInfo {

    /**
     * LazyKt.lazy defaults to synchronized mode, so concurrent first calls still produce only one
     * account.
     */
    public final Lazy accountDelegate = LazyKt.lazy(AccountProvider.INSTANCE);

    @Override
    public String getName() {
        return getAccount().currentUid();
    }

    @Override
    public UserStruct getUser() {
        return getAccount().currentUser();
    }

    @Override
    public boolean isLoggedIn() {
        return getAccount().isLogin();
    }

    private final IAccount getAccount() {
        return (IAccount) accountDelegate.getValue();
    }
}
