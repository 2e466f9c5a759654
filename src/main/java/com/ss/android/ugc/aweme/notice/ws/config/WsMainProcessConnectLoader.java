/*
 * Initializer for WsMainProcessConnectSettings.lazyConfig. It calls fetchConfig and replaces a
 * null result with the default config held by the settings class.
 */
package com.ss.android.ugc.aweme.notice.ws.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WsMainProcessConnectLoader extends Lambda<WsMainProcessConnectConfig> implements Function0<WsMainProcessConnectConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final WsMainProcessConnectLoader INSTANCE = new WsMainProcessConnectLoader();

    @Override
    public final WsMainProcessConnectConfig invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33902);
        if (result.isSupported) {
            return (WsMainProcessConnectConfig) result.result;
        }
        WsMainProcessConnectConfig fetchConfig = WsMainProcessConnectSettings.fetchConfig(WsMainProcessConnectSettings.instance);
        // Example: when the settings store throws, loadConfig returns null and the default
        // WsMainProcessConnectConfig is cached instead.
        return fetchConfig == null ? WsMainProcessConnectSettings.instance.getConfig() : fetchConfig;
    }

    public WsMainProcessConnectLoader() {
        super(0);
    }
}
