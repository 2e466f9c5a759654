/*
 * Caches whether a_2.a().b(ImModeExperiment.class) equals the expected mode, held in the mutable
 * static mode, which defaults to 1. ModeMatchProvider makes the comparison once, on the first
 * isModeMatched call, and changing mode afterwards does not change the cached answer.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ImModeExperiment {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImModeExperiment instance = new ImModeExperiment();
    @com.bytedance.ies.abmock.a.a_2
    public static int mode = 1;
    /**
     * NONE mode uses no locking, so concurrent first reads are not guarded.
     */
    public static final Lazy modeMatchLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ModeMatchProvider.INSTANCE);

    public final int getMode() {
        return mode;
    }

    public final boolean isModeMatched() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10298);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) modeMatchLazy.getValue()).booleanValue();
    }
}
