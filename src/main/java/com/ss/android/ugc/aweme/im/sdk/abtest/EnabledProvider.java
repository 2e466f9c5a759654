/*
 * A zero-argument Kotlin function object whose single INSTANCE backs ImFeatureGate2's
 * enabledDelegate, so evaluate normally runs once and its Boolean is cached there.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EnabledProvider extends Lambda implements Function0 {
    public static final EnabledProvider INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    public EnabledProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return evaluate();
    }

    public final boolean evaluate() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10937);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Active means the looked-up value is above MODE_OFF, so 1 or 2 count as active, while 0
        // or a negative value does not.
        return ImFeatureGate2.checkModeActive(ImFeatureGate2.INSTANCE);
    }

    static {
        final EnabledProvider enabledProvider = new EnabledProvider();
        INSTANCE = enabledProvider;
    }
}
