/*
 * Offers a static isEnabled that returns the boolean EnabledLoader computes, which is true for a
 * nonzero lookup result, cached by enabledLoader after the first call.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ChatFeatureGate {
    public static ChangeQuickRedirect quickRedirect;
    public static final ChatFeatureGate instance = new ChatFeatureGate();
    public static final Lazy enabledLoader = LazyKt.lazy(EnabledLoader.INSTANCE);

    public static final boolean isEnabled() {
        // This is a static method, so the proxy gets null as its target and true where instance
        // methods pass false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 10324);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) enabledLoader.getValue()).booleanValue();
    }
}
