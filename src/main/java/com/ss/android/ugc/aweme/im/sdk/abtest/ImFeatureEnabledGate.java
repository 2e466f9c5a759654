/*
 * Caches the boolean produced by FeatureEnabledCheck in a synchronized Kotlin lazy, so
 * isFeatureEnabled reads the settings store only on its first unpatched call.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImFeatureEnabledGate {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImFeatureEnabledGate instance = new ImFeatureEnabledGate();
    public static final Lazy lazyFeatureEnabled = LazyKt.lazy(FeatureEnabledCheck.INSTANCE);

    /**
     * Later changes to the stored setting are not seen while this class stays loaded, because the
     * lazy keeps its first value.
     */
    public final boolean isFeatureEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10363);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) lazyFeatureEnabled.getValue()).booleanValue();
    }
}
