/*
 * Experiment flag comparing one level, read once through a synchronized Lazy on LevelInitializer,
 * against two thresholds. isAboveBase is true when the level exceeds baseLevel 0, and isAboveLevel
 * when it exceeds level, which the static block sets to 1. So a stored level of 1 gives true then
 * false, 2 gives true for both, and 0 or a negative gives false for both.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.AbVariant;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata
public final class ImAbFlags {
    @AbVariant(isDefault = true)
    public static final int baseLevel;
    @AbVariant
    public static final int defaultLevel = 2;
    public static final ImAbFlags INSTANCE;
    public static final Lazy lazyLevel;
    public static ChangeQuickRedirect quickRedirect;
    @AbVariant
    public static int level;

    static {
        baseLevel = 0;
        level = 1;
        INSTANCE = new ImAbFlags();
        level = 1;
        // SYNCHRONIZED mode locks the first computation, so concurrent first callers share a
        // single settings read.
        lazyLevel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, LevelInitializer.INSTANCE);
    }

    public final boolean isAboveBase() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31086);
        if (!proxy.isSupported) {
            return currentLevel() > baseLevel;
        }
        return ((Boolean) proxy.result).booleanValue();
    }

    public final boolean isAboveLevel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31084);
        if (!proxy.isSupported) {
            return currentLevel() > level;
        }
        return ((Boolean) proxy.result).booleanValue();
    }

    /**
     * Unboxes the Lazy's Number unless the proxy supplies the Integer.
     */
    private final int currentLevel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31085);
        if (!proxy.isSupported) {
            return ((Number) lazyLevel.getValue()).intValue();
        }
        return ((Integer) proxy.result).intValue();
    }
}
