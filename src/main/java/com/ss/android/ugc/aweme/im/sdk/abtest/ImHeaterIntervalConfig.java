/*
 * Provides the heater interval in milliseconds. HeaterIntervalSupplier computes it once and a lazy
 * field caches it, and the static getHeaterInterval unboxes the cached Long through Number.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImHeaterIntervalConfig {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImHeaterIntervalConfig instance = new ImHeaterIntervalConfig();
    public static final Lazy lazyHeaterInterval = LazyKt.lazy(HeaterIntervalSupplier.INSTANCE);

    /**
     * Unless the proxy answers, the result is at least 1000 ms, since the supplier turns zero and
     * negative settings into its fallback.
     */
    public static final long getHeaterInterval() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 10359);
        return proxy.isSupported ? ((Long) proxy.result).longValue() : ((Number) lazyHeaterInterval.getValue()).longValue();
    }
}
