/*
 * Exposes a boolean A/B test flag that LazyFlagLoader reads once from the test client and the Lazy
 * caches; isEnabled returns that cached value unless a hotfix result overrides it.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class LazyFlagConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LazyFlagConfig INSTANCE = new LazyFlagConfig();
    public static final Lazy flagLazy = LazyKt.lazy(LazyFlagLoader.INSTANCE);

    public final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10229);
        return (Boolean) (proxy.isSupported ? proxy.result : flagLazy.getValue());
    }
}
