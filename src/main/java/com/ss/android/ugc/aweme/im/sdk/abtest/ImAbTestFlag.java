/*
 * Boolean experiment flag whose isEnabled result comes from ImAbTestFlagProvider on first call and
 * is cached afterwards; value 0 is the default group it compares against.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.AbGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata
public final class ImAbTestFlag {
    public static ChangeQuickRedirect quickRedirect;
    @AbGroup(isDefault = true)
    public static final int value = 0;
    public static final ImAbTestFlag instance = new ImAbTestFlag();
    public static final Lazy enabledLazy = LazyKt.lazy(ImAbTestFlagProvider.INSTANCE);
    /**
     * A second shared instance alongside instance; the provider reads value through instance.
     */
    public static final ImAbTestFlag INSTANCE = new ImAbTestFlag();
    /**
     * Built with LazyThreadSafetyMode.NONE, so its first access must not happen on several threads
     * at once.
     */
    public static final Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, ImAbTestFlagInitializer.INSTANCE);

    public static final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 10184);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return ((Boolean) enabledLazy.getValue()).booleanValue();
    }

    public final int getValue() {
        return value;
    }
}
