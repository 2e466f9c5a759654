/*
 * Supplies ChatAbTestGate's lazy group number: the proxy's value when supported, otherwise the int
 * from a_2.a().b for ChatAbTestGate.class, boxed by invoke.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class GroupLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final GroupLoader INSTANCE = new GroupLoader();

    public GroupLoader() {
        // Arity 0 matches Function0's invoke, which takes no arguments.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return Integer.valueOf(invoke_2());
    }

    public final int invoke_2() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10313);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : imsaas.com.bytedance.a.a.a_2.a().b(ChatAbTestGate.class);
    }
}
