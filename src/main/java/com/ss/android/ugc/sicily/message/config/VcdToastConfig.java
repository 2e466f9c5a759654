/*
 * Exposes the message toast text as a singleton. VcdToastSupplier reads it once and vcdToastLazy
 * caches it for later calls.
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
public final class VcdToastConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final VcdToastConfig INSTANCE = new VcdToastConfig();
    /**
     * NONE mode leaves the first access unsynchronized.
     */
    public static final Lazy vcdToastLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, VcdToastSupplier.INSTANCE);

    public final String getVcdToastText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53721);
        // Returns the patched result when one is supplied; otherwise returns the cached String.
        return (String) (proxy.isSupported ? proxy.result : vcdToastLazy.getValue());
    }
}
