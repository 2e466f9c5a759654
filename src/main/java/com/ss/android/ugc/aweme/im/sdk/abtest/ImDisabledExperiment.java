/*
 * Exposes one cached flag: isEnabled returns the value DisabledStateProvider computes on first
 * access, which is true only when d_2.a().b(ImDisabledExperiment.class) is 0. The lazy uses
 * LazyThreadSafetyMode.NONE, so it has no locking, and Kotlin gives no guarantee if several
 * threads make the first read at once.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ImDisabledExperiment {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImDisabledExperiment instance = new ImDisabledExperiment();
    public static final Lazy flagLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, DisabledStateProvider.INSTANCE);

    public final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10277);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) flagLazy.getValue()).booleanValue();
    }
}
