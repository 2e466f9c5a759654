/*
 * Reports whether an experiment level differs from a baseline of 0. isLevelChanged asks the shared
 * instance for getLevel. getLevel reads lazyLevel, which runs ImLevelAbFlagInitializer once and
 * caches the integer behind a synchronized Lazy. Each of the two methods tries PatchProxy first
 * with its own key.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImLevelAbFlag {

    public static ChangeQuickRedirect changeQuickRedirect;

    @com.bytedance.ies.abmock.a.a_2(a = true)
    public static final int baseline = 0;

    @com.bytedance.ies.abmock.a.a_2
    public static final int defaultLevel = 1;

    public static final ImLevelAbFlag instance = new ImLevelAbFlag();

    /**
     * For example, a resolved level of 0 gives false, and 1 or 2 gives true. A supported proxy
     * result here overrides the comparison, whatever getLevel would return.
     */
    public static final boolean isLevelChanged() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10259);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return instance.getLevel() != baseline;
    }

    /**
     * The Lazy caches the value once, so only a supported proxy result can make later calls return
     * something else.
     */
    public final int getLevel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10258);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The value is cast to Number before intValue, so the stored Integer is unboxed without a
        // direct cast.
        return ((Number) lazyLevel.getValue()).intValue();
    }


    public static final Lazy<Integer> lazyLevel = LazyKt
        .lazy(ImLevelAbFlagInitializer.INSTANCE);
}
