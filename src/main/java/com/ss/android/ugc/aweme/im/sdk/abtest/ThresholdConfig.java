/*
 * Exposes a boolean flag that is true when the A/B settings integer for this class equals
 * threshold, which defaults to 1. ThresholdFlagLoader performs that comparison once and the Lazy
 * caches it, so isEnabled keeps returning the first answer even if threshold changes afterwards.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.ExperimentValue;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ThresholdConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ThresholdConfig INSTANCE = new ThresholdConfig();
    @ExperimentValue
    public static int threshold = 1;
    public static final Lazy flagLazy = LazyKt.lazy(ThresholdFlagLoader.INSTANCE);

    public final int getThreshold() {
        return threshold;
    }

    public final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10217);
        return (Boolean) (proxy.isSupported ? proxy.result : flagLazy.getValue());
    }
}
