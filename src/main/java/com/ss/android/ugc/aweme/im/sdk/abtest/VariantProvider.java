/*
 * A zero-argument Kotlin function object whose single INSTANCE feeds ImVariantGate's lazy
 * delegate. evaluate normally runs once, and the Boolean it returns is what
 * ImVariantGate.isEnabled keeps returning.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class VariantProvider extends Lambda implements Function0 {
    public static final VariantProvider INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    public VariantProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return evaluate();
    }

    public final boolean evaluate() {
        // A supported proxy result replaces the variant check.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10947);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Delegates to the exact-match test against ImVariantGate.variant.
        return ImVariantGate.checkVariantActive(ImVariantGate.INSTANCE);
    }

    static {
        final VariantProvider variantProvider = new VariantProvider();
        INSTANCE = variantProvider;
    }
}
