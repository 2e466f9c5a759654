/*
 * Turns one integer experiment setting into separate feature switches by testing single bits of
 * it. The integer comes from a Kotlin lazy value filled by BitmaskFlagsLoader, so the setting is
 * read once, on the first check, and later checks test the cached number. Each patched method
 * first asks PatchProxy, and when it reports isSupported its result is returned instead.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Each bit of the experiment value switches one feature on.
 */
@kotlin.Metadata
public final class BitmaskFlags {
    public static ChangeQuickRedirect patchRedirect;
    public static final BitmaskFlags instance = new BitmaskFlags();
    /**
     * Shared by every check; after the first successful load it keeps returning the same number
     * for the life of the process.
     */
    public static final Lazy bitmaskLazy = LazyKt.lazy(BitmaskFlagsLoader.INSTANCE);

    public final boolean hasFlagOne() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10781);
        // Tests the bit of value 1. A bitmask of 5 (binary 101) makes this and hasFlagFour true
        // and hasFlagTwo false.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : (getBitmask() & 1) > 0;
    }

    public final boolean hasFlagTwo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10779);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : (getBitmask() & 2) > 0;
    }

    public final boolean hasFlagFour() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10780);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : (getBitmask() & 4) > 0;
    }

    /** Whether the experiment switches any feature on (a value of zero disables all). */
    public final boolean isEnabled() {
        // Any nonzero value counts, including bits that no hasFlag method tests, so a bitmask of 8
        // is enabled while all three flag checks return false.
        return getBitmask() != 0;
    }

    private final int getBitmask() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10778);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) bitmaskLazy.getValue()).intValue();
    }
}
