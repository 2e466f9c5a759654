/*
 * Exposes the message debug switch as a singleton. DebugEnabledSupplier reads it on first use and
 * enabledLazy caches it for the rest of the process.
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
public final class DebugConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DebugConfig INSTANCE = new DebugConfig();
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so a first read from several threads at once is
     * not guarded.
     */
    public static final Lazy enabledLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, DebugEnabledSupplier.INSTANCE);

    public final boolean isDebugEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53712);
        // A patched result takes precedence; otherwise the cached Boolean is unboxed.
        return ((Boolean) (proxy.isSupported ? proxy.result : enabledLazy.getValue())).booleanValue();
    }
}
