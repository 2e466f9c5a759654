/*
 * Exposes one integer connection-protocol value read from the A/B settings store. getProtocol
 * delegates to getProtocolValue, which reads the shared lazyValue. Its initializer,
 * WsConnectProtocolLoader, runs only on the first successful read, so the value stays fixed for
 * the rest of the process.
 */
package com.ss.android.ugc.aweme.notice.ws.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WsConnectProtocol {
    public static ChangeQuickRedirect quickRedirect;
    public static final WsConnectProtocol instance = new WsConnectProtocol();
    /**
     * Kotlin's default lazy is synchronized, so the loader runs once even if several threads read
     * it first at the same time. The boxed Integer it returns is then cached.
     */
    public static final Lazy lazyValue = LazyKt.lazy(WsConnectProtocolLoader.INSTANCE);

    public final int getProtocol() {
        // When the PatchProxy call reports isSupported, its result is returned in place of the
        // normal lookup.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33863);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return getProtocolValue();
    }

    private final int getProtocolValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33862);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return ((Number) lazyValue.getValue()).intValue();
    }
}
