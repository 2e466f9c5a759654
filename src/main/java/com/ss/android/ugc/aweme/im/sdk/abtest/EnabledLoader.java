/*
 * Computes the boolean cached behind ChatFeatureGate.isEnabled from the int that a_2.a().b returns
 * for ChatFeatureGate.class. invoke boxes it for the Lazy.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EnabledLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final EnabledLoader INSTANCE = new EnabledLoader();

    public EnabledLoader() {
        super(0);
    }

    public final boolean invoke_2() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10323);
        // Any nonzero int counts as enabled, whether 1, 2 or -1; only 0 gives false.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : imsaas.com.bytedance.a.a.a_2.a().b(ChatFeatureGate.class) != 0;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return Boolean.valueOf(invoke_2());
    }
}
