/*
 * Lazy body for ImStrategyExperiment.firstFlagLazy: true only when
 * a_2.a().b(ImStrategyExperiment.class) returns 0.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StrategyZeroProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final StrategyZeroProvider INSTANCE = new StrategyZeroProvider();

    public StrategyZeroProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // The Lazy calls invoke, which boxes the primitive result of provideZeroFlag.
        return Boolean.valueOf(provideZeroFlag());
    }

    public final boolean provideZeroFlag() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10278);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Example: 0 gives true, while 2, which sets the second flag instead, and 1 both give
        // false.
        if (imsaas.com.bytedance.a.a.a_2.a().b(ImStrategyExperiment.class) == 0) {
            return true;
        }
        return false;
    }
}
