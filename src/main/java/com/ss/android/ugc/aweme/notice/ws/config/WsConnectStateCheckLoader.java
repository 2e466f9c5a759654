/*
 * Initializer for WsConnectStateCheckSettings.lazyConfig. It asks fetchConfig for the config from
 * the settings store and falls back to the class's default config object when that yields null, so
 * the unproxied path never hands the Lazy a null.
 */
package com.ss.android.ugc.aweme.notice.ws.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WsConnectStateCheckLoader extends Lambda<WsConnectStateCheckConfig> implements Function0<WsConnectStateCheckConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final WsConnectStateCheckLoader INSTANCE = new WsConnectStateCheckLoader();

    @Override
    public final WsConnectStateCheckConfig invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33868);
        if (result.isSupported) {
            return (WsConnectStateCheckConfig) result.result;
        }
        WsConnectStateCheckConfig fetchConfig = WsConnectStateCheckSettings.fetchConfig(WsConnectStateCheckSettings.instance);
        // Example: if the settings lookup throws, loadConfig returns null, and the default object
        // from getConfig() is cached for the rest of the process.
        return fetchConfig == null ? WsConnectStateCheckSettings.instance.getConfig() : fetchConfig;
    }

    public WsConnectStateCheckLoader() {
        super(0);
    }
}
