/*
 * Reads the boolean value for ImAbTestFlag3 from AbTestClient. It exposes that value as a
 * primitive through load and, boxed, through invoke.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda and Function0 are used without type arguments, so invoke returns Object and callers must
 * cast the result to Boolean.
 */
public final class ImAbTestFlagLoader2 extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImAbTestFlagLoader2 INSTANCE = new ImAbTestFlagLoader2();

    public ImAbTestFlagLoader2() {
        super(0);
    }

    public final boolean load() {
        // A supported PatchProxy result is unboxed and returned without asking AbTestClient.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10852);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return AbTestClient.getInstance().getBooleanValue(ImAbTestFlag3.class);
    }

    @Override
    public Object invoke() {
        // Delegates to load, so both entry points see the same value.
        return Boolean.valueOf(load());
    }
}
