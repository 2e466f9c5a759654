/*
 * Supplies the account service as a zero-argument Kotlin function so it can seed a lazy value.
 * Each invoke asks the account factory for an IAccount, passing false.
 */
package com.ss.android.ugc.sicily.publish.account;

import com.ss.android.ugc.sicily.account.api.IAccount;
import com.ss.android.ugc.sicily.account.impl.AccountImpl;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AccountProvider extends Lambda<IAccount> implements Function0<IAccount> {
    public static final AccountProvider INSTANCE = new AccountProvider();

    @Override
    public final IAccount invoke() {
        return AccountImpl.createIAccountbyMonsterPlugin(false);
    }

    /**
     * An arity of 0 matches Function0, since invoke takes no arguments.
     */
    public AccountProvider() {
        super(0);
    }
}
