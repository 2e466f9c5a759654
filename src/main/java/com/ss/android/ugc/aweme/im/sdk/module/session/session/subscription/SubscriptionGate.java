/*
 * Answers whether the subscription feature is on by reading the experiment setting through a lazy
 * holder that GateInitializer fills. After the first read, calls reuse the cached boolean.
 * isEnabled and the private readEnabled each consult PatchProxy first.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class SubscriptionGate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SubscriptionGate INSTANCE = new SubscriptionGate();
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still run GateInitializer
     * only once.
     */
    public static final Lazy enabledLazy = LazyKt.lazy(GateInitializer.INSTANCE);

    private final boolean readEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22915);
        return (Boolean) (result.isSupported ? result.result : enabledLazy.getValue());
    }

    public final boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22914);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.readEnabled();
    }
}
