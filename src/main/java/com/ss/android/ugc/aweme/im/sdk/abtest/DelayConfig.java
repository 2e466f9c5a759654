/*
 * Holds two delay sources. getDelay returns the mutable static delay, which starts at 200 and is
 * read fresh on each call. getRemoteDelay returns the int that DelayLoader computes, cached by
 * delayLoader after its first call.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class DelayConfig {
    @com.bytedance.ies.abmock.a.a_2
    public static final int fallbackDelay = 300;
    public static ChangeQuickRedirect quickRedirect;
    public static final DelayConfig instance = new DelayConfig();
    @com.bytedance.ies.abmock.a.a_2(a = true)
    public static int delay = 200;
    public static final Lazy delayLoader = LazyKt.lazy(DelayLoader.INSTANCE);

    public final int getDelay() {
        // There is no proxy check here, so unlike getRemoteDelay this value cannot be redirected;
        // only a write to delay changes it.
        return delay;
    }

    public final int getRemoteDelay() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10335);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return ((Number) delayLoader.getValue()).intValue();
    }
}
