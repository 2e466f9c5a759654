/*
 * Caches the integer A/B setting stored under this class in a Lazy filled by IntValueLoader, and
 * reports whether it equals expectedValue, which defaults to 1. Only the raw value is cached, so
 * isExpectedValue compares against the current expectedValue on every call.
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
public final class IntFlagConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final IntFlagConfig INSTANCE = new IntFlagConfig();
    @ExperimentValue
    public static int expectedValue = 1;
    public static final Lazy valueLazy = LazyKt.lazy(IntValueLoader.INSTANCE);

    public static final boolean isExpectedValue() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10224);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : INSTANCE.getValue() == expectedValue;
    }

    public final int getValue() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10225);
        // The Lazy holds a boxed Integer, which is why it is cast to Number before unboxing.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) valueLazy.getValue()).intValue();
    }
}
