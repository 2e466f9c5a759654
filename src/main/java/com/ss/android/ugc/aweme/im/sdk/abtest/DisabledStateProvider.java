/*
 * Computes, once, the flag behind ImDisabledExperiment.flagLazy: true exactly when
 * d_2.a().b(ImDisabledExperiment.class) returns 0, and false for every other value.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisabledStateProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DisabledStateProvider INSTANCE = new DisabledStateProvider();

    public DisabledStateProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // The Lazy calls invoke, which boxes the primitive result of provideDisabledState.
        return Boolean.valueOf(provideDisabledState());
    }

    public final boolean provideDisabledState() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10276);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Example: a returned 0 gives true, while 1 or -1 gives false.
        if (imsaas.com.bytedance.a.a.d_2.a().b(ImDisabledExperiment.class) == 0) {
            return true;
        }
        return false;
    }
}
