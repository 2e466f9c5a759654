/*
 * Supplies a long experiment value through the lazy that TimeoutConfigLoader fills, so
 * AbTestClient is consulted once, on the first getTimeout call, and the cached number is returned
 * afterwards unless PatchProxy gives a result.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import kotlin.Lazy;
import kotlin.LazyKt;

@kotlin.Metadata
public final class TimeoutConfig {
    public static ChangeQuickRedirect patchRedirect;
    public static final TimeoutConfig instance = new TimeoutConfig();
    @ExperimentGroup(isDefault = true)
    public static final long timeoutMs = 600000L;
    public static final Lazy timeoutLazy = LazyKt.lazy(TimeoutConfigLoader.INSTANCE);

    public static final long getTimeout() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 10772);
        return proxy.isSupported ? ((Long) proxy.result).longValue() : ((Number) timeoutLazy.getValue()).longValue();
    }
}
