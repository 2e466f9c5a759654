/*
 * Exposes a boolean experiment switch. isExperimentEnabled returns a supported PatchProxy result
 * if there is one. Otherwise it returns the value ImAbFlagInitializer computes once, which
 * lazyEnabled caches under Kotlin's default synchronized Lazy.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImAbFlag {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is a compile-time constant false, so isEnabled always returns false. That is the value
     * ImAbFlagInitializer falls back to when its lookup throws.
     */
    @com.bytedance.ies.abmock.a.a_2
    public static final boolean enabled = false;

    public static final ImAbFlag instance = new ImAbFlag();

    public final boolean isEnabled() {
        return enabled;
    }

    public static final Lazy<Boolean> lazyEnabled = LazyKt.lazy(
        ImAbFlagInitializer.INSTANCE);

    public static final boolean isExperimentEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10231);
        return (Boolean) (result.isSupported ? result.result : lazyEnabled.getValue());
    }

}
