/*
 * Exposes a boolean experiment flag that is true when the A/B settings integer for this class
 * equals expected, which defaults to 1. FlagLoader does that comparison once and the Lazy caches
 * the result, so later changes to expected do not alter an answer that has already been computed.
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
public final class FlagConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FlagConfig INSTANCE = new FlagConfig();
    @ExperimentValue
    public static int expected = 1;
    public static final Lazy flagLazy = LazyKt.lazy(FlagLoader.INSTANCE);

    public final int getExpected() {
        return expected;
    }

    public final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10227);
        return (Boolean) (proxy.isSupported ? proxy.result : flagLazy.getValue());
    }
}
