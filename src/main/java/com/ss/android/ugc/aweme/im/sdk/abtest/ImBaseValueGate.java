/*
 * Exposes an experiment integer that ImBaseValueGateLoader loads once into lazyValue. isTargetOne
 * and isTargetTwo compare it with targetOne and targetTwo. baseValue is what the loader returns
 * when reading the setting throws. Both static checks go through INSTANCE.getLazyValue, so
 * whichever runs first triggers the load.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.AbGroup;

import kotlin.Lazy;
import kotlin.LazyKt;

@kotlin.Metadata
public final class ImBaseValueGate {

    @AbGroup
    public static int targetOne = 1;

    @AbGroup
    public static int targetTwo = 2;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A compile-time constant 0, so getBaseValue returns 0 and a failed load matches neither
     * target.
     */
    @AbGroup(isDefault = true)
    public static final int baseValue = 0;

    public static final ImBaseValueGate INSTANCE;

    public static final Lazy lazyValue;

    static {
        INSTANCE = new ImBaseValueGate();
        // Reassigns the same values as the field initializers. The loader reads INSTANCE only when
        // lazyValue is first read, which happens after this block completes.
        targetOne = 1;
        targetTwo = 2;
        lazyValue = LazyKt.lazy(ImBaseValueGateLoader.INSTANCE);
    }

    public final int getLazyValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10600);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The Lazy holds a boxed Integer, which is unboxed through Number.
        return ((Number) lazyValue.getValue()).intValue();
    }

    public static final boolean isTargetOne() {
        // Static methods pass null as the receiver and true as the static marker to PatchProxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10601);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Example: a loaded 1 makes isTargetOne true and isTargetTwo false; a loaded 2 reverses
        // that; 0 makes both false.
        if (INSTANCE.getLazyValue() == targetOne) {
            return true;
        }
        return false;
    }

    public final int getBaseValue() {
        return baseValue;
    }

    public static final boolean isTargetTwo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10602);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (INSTANCE.getLazyValue() == targetTwo) {
            return true;
        }
        return false;
    }
}
