/*
 * Adds two boxed numbers, either of which may be null, by reading a null operand as zero; one
 * overload takes Integer and one takes Long.
 */
package com.ss.android.ugc.sicily.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class NullableSumKt {
    /**
     * Checked at the start of each method: when PatchProxy reports isSupported, the proxy's result
     * is returned and the method's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * With null read as 0, add(null, 5) gives 5, add(null, null) gives 0 and add(3, 4) gives 7.
     * The int addition wraps on overflow, so Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
     */
    public static final int add(Integer firstInt, Integer secondInt) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{firstInt, secondInt}, null, changeQuickRedirect, true, 46803);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        if (firstInt == null) {
            return secondInt != null ? secondInt.intValue() : 0;
        } else {
            if (secondInt == null) {
                return firstInt.intValue();
            }
            return firstInt.intValue() + secondInt.intValue();
        }
    }

    /**
     * Same null rule in long arithmetic: add(null, 9L) gives 9 and add(null, null) gives 0, and
     * overflow wraps as long addition does.
     */
    public static final long add(Long firstInt, Long secondInt) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{firstInt, secondInt}, null, changeQuickRedirect, true, 46802);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        if (firstInt == null) {
            if (secondInt != null) {
                return secondInt.longValue();
            }
            return 0;
        } else if (secondInt == null) {
            return firstInt.longValue();
        } else {
            return firstInt.longValue() + secondInt.longValue();
        }
    }
}
