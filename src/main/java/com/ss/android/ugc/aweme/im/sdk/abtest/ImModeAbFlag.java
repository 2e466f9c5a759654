/*
 * Compares an experiment level, resolved once through lazyLevel, against two targets.
 * isLevelChanged compares it with the constant baseline of 0. isLevelMatched compares it with the
 * mutable static level. Each public method and resolveLevel tries PatchProxy first with its own
 * key before doing its own work.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImModeAbFlag {

    public static ChangeQuickRedirect changeQuickRedirect;

    @com.bytedance.ies.abmock.a.a_2(a = true)
    public static final int baseline = 0;

    @com.bytedance.ies.abmock.a.a_2
    public static final int defaultLevel = 1;

    /**
     * This value is not constant, and isLevelMatched reads it on every call while the resolved
     * level stays cached. With a resolved level of 2, the match is true. After level is set to 3,
     * the same call returns false.
     */
    @com.bytedance.ies.abmock.a.a_2
    public static int level = 2;

    public static final ImModeAbFlag instance = new ImModeAbFlag();

    public final boolean isLevelMatched() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10261);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // resolveLevel runs its own proxy check before it reads the cached value.
        return resolveLevel() == level;
    }

    public final boolean isLevelChanged() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10263);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // For example, a resolved level of 0 gives false, and any other value gives true.
        return resolveLevel() != baseline;
    }

    private final int resolveLevel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10262);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Once computed, the value is fixed for the life of the class, so only the proxy in
        // resolveLevel can change what the checks see.
        return ((Number) lazyLevel.getValue()).intValue();
    }


    public static final Lazy<Integer> lazyLevel = LazyKt
        .lazy(ImModeAbFlagInitializer.INSTANCE);

}
