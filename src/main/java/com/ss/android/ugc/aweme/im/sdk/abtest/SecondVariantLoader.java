/*
 * Computes the boolean that ChatVariantGate.isSecondVariant caches: true only when a_2.a().b
 * returns exactly 2 for ChatVariantGate.class. invoke boxes the result for the Lazy.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SecondVariantLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SecondVariantLoader INSTANCE = new SecondVariantLoader();

    public SecondVariantLoader() {
        super(0);
    }

    public final boolean invoke_2() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10326);
        // This lookup is separate from FirstVariantLoader's and runs on the first isSecondVariant
        // call. A value of 1 gives false here.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : imsaas.com.bytedance.a.a.a_2.a().b(ChatVariantGate.class) == 2;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return Boolean.valueOf(invoke_2());
    }
}
