/*
 * Exposes the message multi count as an int. MultiCountSupplier loads it once into multiCountLazy
 * and every later call reuses it.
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
public final class MultiCountConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final MultiCountConfig INSTANCE = new MultiCountConfig();
    /**
     * NONE mode means the first access is not synchronized across threads.
     */
    public static final Lazy multiCountLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, MultiCountSupplier.INSTANCE);

    public final int getMultiCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53714);
        // A patched result is cast to Integer, while the cached value is read through Number
        // before unboxing.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) multiCountLazy.getValue()).intValue();
    }
}
