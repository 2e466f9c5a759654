/*
 * Answers whether the integer setting keyed by ImLevelOneGateA equals 1. LevelOneCheckA computes
 * this once, and the Boolean is cached in a lazy field.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImLevelOneGateA {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImLevelOneGateA instance = new ImLevelOneGateA();
    public static final Lazy lazyLevelOne = LazyKt.lazy(LevelOneCheckA.INSTANCE);

    public static final boolean isLevelOne() {
        // The method is static, so the patch proxy is asked with a null receiver before the cached
        // value is read.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 10355);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) lazyLevelOne.getValue()).booleanValue();
    }
}
