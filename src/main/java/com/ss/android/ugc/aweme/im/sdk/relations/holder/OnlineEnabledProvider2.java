/*
 * Supplies a flag as a no-argument Kotlin function: it is true unless FlagConfig2 reports
 * isAlwaysDisabled, and invoke returns that value boxed through isEnabled.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.holder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.FlagConfig2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnlineEnabledProvider2 extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final OnlineEnabledProvider2 INSTANCE = new OnlineEnabledProvider2();

    @Override
    public Object invoke() {
        return isEnabled();
    }

    public final boolean isEnabled() {
        // When the proxy result reports isSupported, its Boolean is returned in place of the flag
        // check.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27609);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !FlagConfig2.INSTANCE.isAlwaysDisabled();
    }

    public OnlineEnabledProvider2() {
        // The arity passed to Lambda is 0, matching Function0.
        super(0);
    }
}
