/*
 * Caches whether the service setting is non-zero, as computed by ServiceEnabledCheck, and returns
 * it from isServiceEnabled.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata
public final class ImServiceEnabledGate {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImServiceEnabledGate instance = new ImServiceEnabledGate();
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so concurrent first reads are not coordinated and
     * the check may run more than once.
     */
    public static final Lazy lazyServiceEnabled = LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceEnabledCheck.INSTANCE);

    public final boolean isServiceEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10361);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) lazyServiceEnabled.getValue()).booleanValue();
    }
}
