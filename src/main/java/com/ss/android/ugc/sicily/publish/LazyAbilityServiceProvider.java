/*
 * Zero-argument factory that PublishServiceImpl passes to LazyKt.lazy for abilityServiceLazy.
 * getAbilityService then returns the single AccountServiceImpl produced here, typed as
 * AccountInfo.
 */
package com.ss.android.ugc.sicily.publish;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.account.AccountServiceImpl;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LazyAbilityServiceProvider extends Lambda<AccountServiceImpl> implements Function0<AccountServiceImpl> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance with no fields of its own, so every Lazy that uses it receives the same
     * factory object.
     */
    public static final LazyAbilityServiceProvider INSTANCE = new LazyAbilityServiceProvider();

    public LazyAbilityServiceProvider() {
        super(0);
    }

    @Override
    public final AccountServiceImpl invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54630);
        if (proxy.isSupported) {
            return (AccountServiceImpl) proxy.result;
        }
        // Builds a fresh object on each call; the wrapping Lazy is what keeps just one.
        return new AccountServiceImpl();
    }
}
