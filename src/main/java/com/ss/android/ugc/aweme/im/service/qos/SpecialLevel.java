/*
 * Flags two specific levels. The int read once through a Lazy on SpecialLevelInitializer counts as
 * special only when it is 3 or 5, so 4 or 0 give false.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class SpecialLevel {
    public static final SpecialLevel INSTANCE = new SpecialLevel();
    public static final Lazy lazyLevel = LazyKt.lazy(SpecialLevelInitializer.INSTANCE);
    public static ChangeQuickRedirect quickRedirect;

    public final boolean isSpecialLevel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31102);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // currentLevel runs a second time when the first test fails, but without a proxy both
        // calls return the same cached Lazy value.
        return currentLevel() == 3 || currentLevel() == 5;
    }

    /**
     * Unboxes the Lazy's Number, or returns the proxy's Integer when supported.
     */
    private final int currentLevel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31100);
        if (!proxy.isSupported) {
            return ((Number) lazyLevel.getValue()).intValue();
        }
        return ((Integer) proxy.result).intValue();
    }
}
