/*
 * Boolean feature flag whose value FeatureSwitchInitializer computes once through a Lazy.
 * isFeatureOn returns the proxy's boxed Boolean when supported and the cached flag otherwise.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class FeatureSwitch {
    /**
     * Nothing is read from settings until the first isFeatureOn call reaches getValue.
     */
    public static final Lazy enabledLazy = LazyKt.lazy(FeatureSwitchInitializer.INSTANCE);
    public static final FeatureSwitch INSTANCE = new FeatureSwitch();
    public static ChangeQuickRedirect quickRedirect;

    public final boolean isFeatureOn() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31128);
        return ((Boolean) (proxy.isSupported ? proxy.result : enabledLazy.getValue())).booleanValue();
    }
}
