/*
 * Maps an integer retry mode from AB settings, read once through RetryModeSupplier and cached in
 * modeLazy, onto a retry interval and two mode-group checks. Each public method compares the
 * cached mode against the four mode fields.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImRetryPolicy {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImRetryPolicy instance = new ImRetryPolicy();
    /**
     * These mode values are non-final statics, so reassigning one changes every comparison below.
     */
    @ExperimentGroup
    public static int modeOne = 1;
    @ExperimentGroup
    public static int modeTwo = 2;
    @ExperimentGroup
    public static int modeThree = 3;
    @ExperimentGroup
    public static int modeFour = 4;
    public static final Lazy modeLazy = LazyKt.lazy(RetryModeSupplier.INSTANCE);

    private final int getCurrentMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10812);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ((Number) modeLazy.getValue()).intValue();
    }

    public final long getIntervalMillis() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10814);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Mode 1 gives 500 ms; every other value, including ones outside 1 to 4, gives 1000 ms.
        return getCurrentMode() == modeOne ? 500L : 1000L;
    }

    public final boolean isLateModes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10815);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Each getCurrentMode call reads the cached lazy value, so repeated calls agree unless a
        // patch result changes between them.
        return getCurrentMode() == modeThree || getCurrentMode() == modeFour;
    }

    public final boolean isFirstThreeModes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10813);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Mode 3 satisfies both this and isLateModes; a mode such as 0 or 5 satisfies neither.
        return getCurrentMode() == modeOne || getCurrentMode() == modeTwo || getCurrentMode() == modeThree;
    }
}
