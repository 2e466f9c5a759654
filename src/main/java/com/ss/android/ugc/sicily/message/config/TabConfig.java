/*
 * Exposes the message tab switch as a singleton. TabEnabledSupplier reads it on first use and
 * tabEnabledLazy holds it afterwards.
 */
package com.ss.android.ugc.sicily.message.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata
public final class TabConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final TabConfig INSTANCE = new TabConfig();
    /**
     * Unsynchronized lazy, so concurrent first reads are not guarded.
     */
    public static final Lazy tabEnabledLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, TabEnabledSupplier.INSTANCE);

    public final boolean isTabConfigEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53716);
        // A patched result wins; otherwise the cached Boolean is unboxed.
        return ((Boolean) (proxy.isSupported ? proxy.result : tabEnabledLazy.getValue())).booleanValue();
    }
}
