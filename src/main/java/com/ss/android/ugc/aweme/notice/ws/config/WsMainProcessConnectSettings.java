/*
 * Exposes a single main-process-connect switch through the static isEnable. It reads
 * getCurrentConfig, whose lazyConfig is filled on first access by WsMainProcessConnectLoader. That
 * loader calls fetchConfig, which calls the private loadConfig against the A/B settings store and
 * falls back to the default config on null. Unlike the other settings classes here, the lazy is
 * built without synchronization.
 */
package com.ss.android.ugc.aweme.notice.ws.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.Settings;
import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class WsMainProcessConnectSettings {
    public static ChangeQuickRedirect quickRedirect;
    public static final WsMainProcessConnectSettings instance = new WsMainProcessConnectSettings();
    /**
     * Fallback object the loader returns when no config is read from the settings store.
     */
    @Settings(isDefault = true)
    public static final WsMainProcessConnectConfig config = new WsMainProcessConnectConfig();
    /**
     * LazyThreadSafetyMode.NONE takes no lock on initialization, so first reads from more than one
     * thread are not coordinated the way the default lazy mode coordinates them.
     */
    public static final Lazy lazyConfig = LazyKt.lazy(LazyThreadSafetyMode.NONE, WsMainProcessConnectLoader.INSTANCE);

    public final WsMainProcessConnectConfig getConfig() {
        return config;
    }

    public static final boolean isEnable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 33907);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The first isEnable call is what runs the loader.
        return instance.getCurrentConfig().getEnable();
    }

    private final WsMainProcessConnectConfig loadConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33905);
        if (result.isSupported) {
            return (WsMainProcessConnectConfig) result.result;
        }
        // Null unless the lookup and cast below both succeed.
        WsMainProcessConnectConfig wsMainProcessConnectConfig = null;
        try {
            // The cast is inside the try, so a wrong type is caught and returned as null.
            wsMainProcessConnectConfig = (WsMainProcessConnectConfig) AbSettingsManager.getInstance().getObjectValue(WsMainProcessConnectSettings.class);
        } catch (Throwable e) {
            // null makes the caller fall back to the default config
        }
        return wsMainProcessConnectConfig;
    }

    public static final WsMainProcessConnectConfig fetchConfig(WsMainProcessConnectSettings settings) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{settings}, null, quickRedirect, true, 33903);
        if (result.isSupported) {
            return (WsMainProcessConnectConfig) result.result;
        }
        // Gives the loader access to the private loadConfig.
        return settings.loadConfig();
    }

    public final WsMainProcessConnectConfig getCurrentConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33904);
        if (result.isSupported) {
            return (WsMainProcessConnectConfig) result.result;
        }
        // The loader yields a WsMainProcessConnectConfig, so this cast holds.
        return (WsMainProcessConnectConfig) lazyConfig.getValue();
    }
}
