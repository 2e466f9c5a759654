/*
 * Decides once, during class initialization, whether reverse cover preloading is on, based on a
 * lazily read integer config value.
 */
package com.ss.android.ugc.core.feedapi.abconfig;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata
public final class CoverPreloadConfig {
    /**
     * Lazy in NONE mode, which skips synchronization; the static block below forces it during
     * class initialization.
     */
    public static final Lazy lazyPreloadCount;
    public static final boolean reverseEnabled;
    public static final CoverPreloadConfig instance = new CoverPreloadConfig();
    public static ChangeQuickRedirect patchRedirect;

    // instance is initialized above, before this block reads the config through it
    static {
        lazyPreloadCount = LazyKt.lazy(LazyThreadSafetyMode.NONE, ReverseFlagReader.INSTANCE);
        // Any value other than 1 turns reverse mode on: a config value of 0 or 2 gives true, while
        // 1 gives false.
        reverseEnabled = instance.getPreloadCount() != 1;
    }

    public final boolean isReverseEnabled() {
        return reverseEnabled;
    }

    private final int getPreloadCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 42344);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) lazyPreloadCount.getValue()).intValue();
    }
}
