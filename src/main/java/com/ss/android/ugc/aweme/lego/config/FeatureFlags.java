/*
 * Process-wide, lazily computed flags taken from one integer mask. commitOpt reads the mask from
 * storage. Each bitNFlag wraps a BitNCheck that tests one bit of that mask through
 * access$loadCommitOpt. The stored value is read on demand and cached, and each flag caches its
 * own boolean, so later calls cost only a Lazy lookup. A change in storage is therefore not seen
 * by a flag whose value has already been computed in this process.
 */
package com.ss.android.ugc.aweme.lego.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata
public final class FeatureFlags {
    /**
     * PUBLICATION mode lets racing threads each run the initializer, but only the first finished
     * value is kept and returned to all callers afterwards. The checks must therefore have no side
     * effects beyond reading the mask.
     */
    public static final Lazy bit16Flag = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, Bit16Check.INSTANCE);
    public static final Lazy bit1Flag = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, Bit1Check.INSTANCE);
    public static final Lazy bit2Flag = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, Bit2Check.INSTANCE);
    public static final Lazy bit32Flag = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, Bit32Check.INSTANCE);
    public static final Lazy bit4Flag = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, Bit4Check.INSTANCE);
    public static final Lazy bit8Flag = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, Bit8Check.INSTANCE);
    /**
     * All six bit flags depend on this Lazy. Its initializer runs at most once per successful
     * publication, even when several bit flags are evaluated.
     */
    public static final Lazy commitOpt = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, CommitOptCheck.INSTANCE);
    public static final FeatureFlags instance = new FeatureFlags();
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Static bridge that the BitNCheck functions call to reach the private loadCommitOpt. It
     * passes the given instance through unchanged, and the checks always pass
     * FeatureFlags.instance.
     */
    public static final int access$loadCommitOpt(FeatureFlags featureFlags) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{featureFlags}, null, quickRedirect, true, 32071);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return featureFlags.loadCommitOpt();
    }

    // Bit mask of the lego commit options, read once from the cold-boot repo.
    private final int loadCommitOpt() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32064);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Unboxes the cached mask. The Lazy stores the Integer returned by CommitOptCheck.invoke,
        // so the cast to Number holds.
        return ((Number) commitOpt.getValue()).intValue();
    }

    /**
     * True only when bit 1 of the mask is set. This is false with the default 6.
     */
    public final boolean isBit1Enabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32066);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return ((Boolean) bit1Flag.getValue()).booleanValue();
    }

    /**
     * True only when bit 2 of the mask is set. This is true with the default 6.
     */
    public final boolean isBit2Enabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32070);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return ((Boolean) bit2Flag.getValue()).booleanValue();
    }

    /**
     * True only when bit 32 of the mask is set. This is false with the default 6.
     */
    public final boolean isBit32Enabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32069);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return ((Boolean) bit32Flag.getValue()).booleanValue();
    }
}
