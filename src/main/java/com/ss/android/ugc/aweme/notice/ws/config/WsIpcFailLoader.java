/*
 * Initializer for WsIpcFailSettings.lazyConfig. It fetches the ipc-failure retry config from the
 * settings store via fetchConfig and uses the static default config whenever that returns null.
 */
package com.ss.android.ugc.aweme.notice.ws.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WsIpcFailLoader extends Lambda<WsIpcFailConfig> implements Function0<WsIpcFailConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final WsIpcFailLoader INSTANCE = new WsIpcFailLoader();

    @Override
    public final WsIpcFailConfig invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33891);
        if (result.isSupported) {
            return (WsIpcFailConfig) result.result;
        }
        WsIpcFailConfig fetchConfig = WsIpcFailSettings.fetchConfig(WsIpcFailSettings.instance);
        // Example: a cast failure inside loadConfig is caught there and gives null, and this line
        // picks the default object instead.
        return fetchConfig == null ? WsIpcFailSettings.instance.getConfig() : fetchConfig;
    }

    public WsIpcFailLoader() {
        super(0);
    }
}
