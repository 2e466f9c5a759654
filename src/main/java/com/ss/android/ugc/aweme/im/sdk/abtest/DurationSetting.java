/*
 * Exposes a duration in milliseconds from the experiment client, computed once by
 * DurationSettingLoader and kept in cachedDuration for all later calls.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DurationSetting {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DurationSetting INSTANCE = new DurationSetting();
    public static final Lazy cachedDuration = LazyKt.lazy(DurationSettingLoader.INSTANCE);

    /**
     * The method is static, so PatchProxy is given a null receiver and the static flag set to
     * true.
     */
    public static final long getDurationMillis() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10588);
        return proxy.isSupported ? ((Long) proxy.result).longValue() : ((Number) cachedDuration.getValue()).longValue();
    }
}
