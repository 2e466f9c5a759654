/*
 * Exposes single bits of an integer bitmask setting as booleans. The mask is loaded once through a
 * lazy value backed by FeatureFlagsProvider. hasFlag tests it, and the public checks pass the
 * fixed masks 2 and 4. Every method first defers to PatchProxy when it reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class FeatureFlags2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FeatureFlags2 INSTANCE = new FeatureFlags2();
    public static final Lazy flagsLazy = LazyKt.lazy(FeatureFlagsProvider.INSTANCE);

    private final int getFlags() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10710);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return ((Number) flagsLazy.getValue()).intValue();
    }

    private final boolean hasFlag(int mask) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(mask)}, this, changeQuickRedirect, false, 10711);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Every bit of mask must be set. With flags 6 (binary 110), masks 2 and 4 both pass. With
        // flags 5 (binary 101), mask 4 passes and mask 2 fails. A mask of 0 is always true.
        return (getFlags() & mask) == mask;
    }

    public final boolean isFlag2Enabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10712);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : hasFlag(2);
    }

    public final boolean isFlag4Enabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10713);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : hasFlag(4);
    }
}
