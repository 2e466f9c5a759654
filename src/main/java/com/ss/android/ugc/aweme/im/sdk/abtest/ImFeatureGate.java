/*
 * Exposes a static feature switch. On the first isEnabled call its boolean comes from the A/B test
 * client through ImFeatureGateLoader and is then kept in enabledLazy; defaultGroup marks true as
 * the default group value.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.AbGroup;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImFeatureGate {
    public static final ImFeatureGate INSTANCE = new ImFeatureGate();
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Lazy enabledLazy = LazyKt.lazy(ImFeatureGateLoader.INSTANCE);
    @AbGroup(isDefault = true)
    public static final boolean defaultGroup = true;

    public static final boolean isEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10861);
        return (boolean) (proxyResult.isSupported ? proxyResult.result : enabledLazy.getValue());
    }
}
