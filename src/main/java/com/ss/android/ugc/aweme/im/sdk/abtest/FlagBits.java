/*
 * Answers single-bit questions about one integer setting. getFlags loads the value once through
 * FlagBitsLoader and caches it in cachedFlags. Every hasFlagN method passes its mask to hasFlags,
 * and isFlag2Absent negates hasFlag2. Each method first checks PatchProxy and returns its result
 * when isSupported is set.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FlagBits {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FlagBits INSTANCE = new FlagBits();
    public static final Lazy cachedFlags = LazyKt.lazy(FlagBitsLoader.INSTANCE);

    public final boolean hasFlag4() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10570);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : hasFlags(4);
    }

    public final boolean hasFlag2() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10565);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : hasFlags(2);
    }

    public final boolean hasFlag1() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10569);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : hasFlags(1);
    }

    public final boolean hasFlag8() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10566);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : hasFlags(8);
    }

    public final boolean isFlag2Absent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10564);
        // This goes through hasFlag2 rather than hasFlags, so a patch on hasFlag2 also changes
        // this answer.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : !hasFlag2();
    }

    private boolean hasFlags(int mask) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(mask)}, this, changeQuickRedirect, false, 10568);
        // Returns true only when every bit of mask is set. For example, flags 6 (binary 110) give
        // true for masks 2 and 4 and false for 1 and 8; a mask of 0 would always give true.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : (getFlags() & mask) == mask;
    }

    public final int getFlags() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10567);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) cachedFlags.getValue()).intValue();
    }
}
