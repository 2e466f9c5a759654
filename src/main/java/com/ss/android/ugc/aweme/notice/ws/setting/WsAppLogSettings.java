/*
 * Exposes one enabled flag through a shared instance. The A/B lookup is cached in enabledLazy, so
 * the first isEnabled call computes it and later calls reuse the stored Boolean.
 */
package com.ss.android.ugc.aweme.notice.ws.setting;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WsAppLogSettings {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Kotlin's lazy with one initializer is synchronized, so concurrent first calls still run the
     * provider once.
     */
    public static final Lazy enabledLazy = LazyKt.lazy(AppLogEnabledProvider.INSTANCE);
    public static final WsAppLogSettings instance = new WsAppLogSettings();

    public final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34015);
        // A supported patch result bypasses the cache and is returned without touching
        // enabledLazy.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) enabledLazy.getValue()).booleanValue();
    }
}
