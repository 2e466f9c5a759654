/*
 * A zero-argument Kotlin function object whose single INSTANCE feeds ImSingleModeGate's lazy
 * delegate, so evaluate normally runs once and its Boolean is cached there.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.a.a.b_2;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SingleModeProvider extends Lambda implements Function0 {
    public static final SingleModeProvider INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    public SingleModeProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return evaluate();
    }

    public final boolean evaluate() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10945);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The lookup is keyed by ImSingleModeGate.class, not by this provider's class.
        int mode = b_2.a().a(ImSingleModeGate.class);
        // Only the exact value 1 enables; 0, 2 or any other value gives false.
        if (mode == 1) {
            return true;
        }
        return false;
    }

    static {
        final SingleModeProvider singleModeProvider = new SingleModeProvider();
        INSTANCE = singleModeProvider;
    }
}
