/*
 * A zero-argument Kotlin function object whose single INSTANCE is handed to LazyKt.lazy in
 * ImFeatureGate2, so evaluate normally runs once and its Boolean is cached by that lazy.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DisabledProvider extends Lambda implements Function0 {
    public static final DisabledProvider INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    public DisabledProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return evaluate();
    }

    public final boolean evaluate() {
        // When the proxy reports isSupported, its boxed result replaces the normal check.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10938);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True only when the looked-up value equals ImFeatureGate2.mode, which is 1 by default.
        return ImFeatureGate2.checkModeDefault(ImFeatureGate2.INSTANCE);
    }

    static {
        final DisabledProvider disabledProvider = new DisabledProvider();
        INSTANCE = disabledProvider;
    }
}
