/*
 * Lazy body for ImStrategyExperiment.secondFlagLazy: true only when
 * a_2.a().b(ImStrategyExperiment.class) returns 2.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StrategyTwoProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final StrategyTwoProvider INSTANCE = new StrategyTwoProvider();

    public StrategyTwoProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // The Lazy calls invoke, which boxes the primitive result of provideTwoFlag.
        return Boolean.valueOf(provideTwoFlag());
    }

    public final boolean provideTwoFlag() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10279);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Example: 2 gives true, while 0, which sets the first flag instead, and 1 both give
        // false.
        if (imsaas.com.bytedance.a.a.a_2.a().b(ImStrategyExperiment.class) == 2) {
            return true;
        }
        return false;
    }
}
