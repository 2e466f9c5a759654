/*
 * Turns single bits of a lazily loaded integer setting into booleans, with FlagConfigProvider
 * supplying the integer on first use. The public checks pass masks 1, 2 and 32 to hasFlag, which
 * tests them against getFlags. Every method except isAlwaysDisabled first consults PatchProxy and
 * returns its result when isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class FlagConfig2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FlagConfig2 INSTANCE = new FlagConfig2();
    public static final Lazy flagsLazy = LazyKt.lazy(FlagConfigProvider.INSTANCE);

    public final boolean isAlwaysDisabled() {
        // Returns a fixed false without reading any setting or calling PatchProxy.
        return false;
    }

    public final boolean isFlag1Enabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10700);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : hasFlag(1);
    }

    public final boolean isFlag32Enabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10704);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : hasFlag(32);
    }

    public final boolean isFlag2Enabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10703);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : hasFlag(2);
    }

    private final boolean hasFlag(int mask) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(mask)}, this, changeQuickRedirect, false, 10699);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The check is true only when every bit of mask is set. For example, flags 33 (binary
        // 100001) pass masks 1 and 32 but fail mask 2.
        return (getFlags() & mask) == mask;
    }

    public final int getFlags() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10698);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // getFlags is public so callers can read the raw bitmask. The first call from any method
        // runs the provider, and later calls reuse the cached value.
        return ((Number) flagsLazy.getValue()).intValue();
    }
}
