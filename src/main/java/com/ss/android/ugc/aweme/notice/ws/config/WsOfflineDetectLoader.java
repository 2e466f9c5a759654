/*
 * Initializer for WsOfflineDetectSettings.lazyConfig. It reads the config through getOrLoadConfig
 * and substitutes the class's default config object when that returns null.
 */
package com.ss.android.ugc.aweme.notice.ws.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WsOfflineDetectLoader extends Lambda<WsOfflineDetectConfig> implements Function0<WsOfflineDetectConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final WsOfflineDetectLoader INSTANCE = new WsOfflineDetectLoader();

    @Override
    public final WsOfflineDetectConfig invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33913);
        if (result.isSupported) {
            return (WsOfflineDetectConfig) result.result;
        }
        WsOfflineDetectConfig orLoadConfig = WsOfflineDetectSettings.getOrLoadConfig();
        // Example: if the settings lookup throws, loadConfig yields null here, and the default
        // config is what lazyConfig caches for the process.
        return orLoadConfig == null ? WsOfflineDetectSettings.instance.getConfig() : orLoadConfig;
    }

    public WsOfflineDetectLoader() {
        super(0);
    }
}
