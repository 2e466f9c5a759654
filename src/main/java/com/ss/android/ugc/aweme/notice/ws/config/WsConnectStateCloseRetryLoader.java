/*
 * Initializer for WsConnectStateCloseRetrySettings.lazyConfig. It loads the close-retry config
 * through fetchConfig and, when that yields null because the settings lookup failed or returned
 * nothing, returns the class's static default config instead, so the cached value on that path is
 * never null.
 */
package com.ss.android.ugc.aweme.notice.ws.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WsConnectStateCloseRetryLoader extends Lambda<WsConnectStateCloseRetryConfig> implements Function0<WsConnectStateCloseRetryConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final WsConnectStateCloseRetryLoader INSTANCE = new WsConnectStateCloseRetryLoader();

    @Override
    public final WsConnectStateCloseRetryConfig invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33880);
        if (result.isSupported) {
            return (WsConnectStateCloseRetryConfig) result.result;
        }
        WsConnectStateCloseRetryConfig fetchConfig = WsConnectStateCloseRetrySettings.fetchConfig(WsConnectStateCloseRetrySettings.instance);
        // Example: a settings store that throws during loadConfig gives null here, and the default
        // object is cached.
        return fetchConfig == null ? WsConnectStateCloseRetrySettings.instance.getConfig() : fetchConfig;
    }

    public WsConnectStateCloseRetryLoader() {
        super(0);
    }
}
