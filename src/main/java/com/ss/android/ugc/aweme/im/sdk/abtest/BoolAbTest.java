/*
 * Holds a boolean experiment flag: isEnabled reads the lazily computed result from
 * BoolAbTestProvider, which compares the experiment's integer against value, the default group.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.AbGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class BoolAbTest {
    public static ChangeQuickRedirect quickRedirect;
    @AbGroup(isDefault = true)
    public static final int value = 0;
    public static final BoolAbTest instance = new BoolAbTest();
    /**
     * Computed on the first isEnabled call and cached afterwards, so later experiment changes are
     * not seen.
     */
    public static final Lazy enabledLazy = LazyKt.lazy(BoolAbTestProvider.INSTANCE);

    public static final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 10181);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return ((Boolean) enabledLazy.getValue()).booleanValue();
    }

    /**
     * Ignores its argument and returns the constant value.
     */
    public static final int getValue(BoolAbTest boolAbTest) {
        return value;
    }
}
