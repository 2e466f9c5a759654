/*
 * Supplies AbMockIntSwitch's lazy int. It falls back to AbMockIntSwitch.flag, which is 0, when the
 * lookup throws, so valueLoader always ends up with a number.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FlagValueLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FlagValueLoader INSTANCE = new FlagValueLoader();

    public FlagValueLoader() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return Integer.valueOf(invoke_2());
    }

    public final int invoke_2() {
        int i;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10310);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        try {
            i = imsaas.com.bytedance.a.a.a_2.a().b(AbMockIntSwitch.class);
        } catch (Throwable unused) {
            i = AbMockIntSwitch.flag;
        }
        return i;
    }
}
