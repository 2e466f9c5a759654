/*
 * Turns an int switch into a boolean: isEnabled is true only when getValue equals 1. getValue
 * takes its number from valueLoader, which runs FlagValueLoader once and then keeps returning the
 * cached result. Both methods first ask the patch proxy and return its result instead when it
 * reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class AbMockIntSwitch {
    @com.bytedance.ies.abmock.a.a_2(a = true)
    public static final int flag = 0;
    public static ChangeQuickRedirect quickRedirect;
    public static final AbMockIntSwitch instance = new AbMockIntSwitch();
    public static final Lazy valueLoader = LazyKt.lazy(FlagValueLoader.INSTANCE);

    public final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10312);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only exactly 1 enables; 0, 2 or -1 all give false.
        return getValue() == 1;
    }

    public final int getValue() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10311);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) valueLoader.getValue()).intValue();
    }
}
