/*
 * Caches two flags from a_2.a().b(ImStrategyExperiment.class): isFirstFlag is true when that value
 * is 0, and isSecondFlag is true when it is 2. Each flag has its own lazy and makes its own lookup
 * on its first read. A value of 1, or any value other than 0 and 2, leaves both flags false.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImStrategyExperiment {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImStrategyExperiment instance = new ImStrategyExperiment();
    public static final Lazy firstFlagLazy = LazyKt.lazy(StrategyZeroProvider.INSTANCE);
    /**
     * Both lazies use the default synchronized Lazy, unlike the NONE mode in ImModeExperiment and
     * ImDisabledExperiment.
     */
    public static final Lazy secondFlagLazy = LazyKt.lazy(StrategyTwoProvider.INSTANCE);

    public final boolean isFirstFlag() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10280);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) firstFlagLazy.getValue()).booleanValue();
    }

    public final boolean isSecondFlag() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10281);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) secondFlagLazy.getValue()).booleanValue();
    }
}
