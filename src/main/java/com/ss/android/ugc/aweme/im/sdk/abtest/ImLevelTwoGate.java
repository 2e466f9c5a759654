/*
 * Derives two cached checks from one integer setting keyed by ImLevelTwoGate. isLevelTwo is true
 * only for 2, and isLevelOneOrTwo is true for 1 or 2. Each check has its own lazy, so each is
 * evaluated on its own first call.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImLevelTwoGate {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImLevelTwoGate instance = new ImLevelTwoGate();
    public static final Lazy lazyLevelOneOrTwo = LazyKt.lazy(LevelOneOrTwoCheck.INSTANCE);
    public static final Lazy lazyLevelTwo = LazyKt.lazy(LevelTwoCheck.INSTANCE);

    /**
     * For example, a stored 1 makes this true and isLevelTwo false, while 0 or 3 makes both false.
     */
    public static final boolean isLevelOneOrTwo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 10353);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) lazyLevelOneOrTwo.getValue()).booleanValue();
    }

    public static final boolean isLevelTwo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 10352);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) lazyLevelTwo.getValue()).booleanValue();
    }
}
