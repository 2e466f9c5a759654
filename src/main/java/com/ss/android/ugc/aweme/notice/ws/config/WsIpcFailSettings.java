/*
 * Publishes the ipc-failure retry settings as static getters for the cold-start retry switch and
 * the maximum retry count. Both read getCurrentConfig, which returns lazyConfig. WsIpcFailLoader
 * fills it on first access by calling fetchConfig and then the private loadConfig, falling back to
 * the default config when the A/B settings lookup gives null.
 */
package com.ss.android.ugc.aweme.notice.ws.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.Settings;
import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * ipc失败重试
 */
public final class WsIpcFailSettings {
    public static ChangeQuickRedirect quickRedirect;
    public static final WsIpcFailSettings instance = new WsIpcFailSettings();
    /**
     * Default used when the settings store yields no config.
     */
    @Settings(isDefault = true)
    public static final WsIpcFailConfig config = new WsIpcFailConfig();
    /**
     * Synchronized lazy, so concurrent first callers share a single load.
     */
    public static final Lazy lazyConfig = LazyKt.lazy(WsIpcFailLoader.INSTANCE);

    public final WsIpcFailConfig getConfig() {
        return config;
    }

    public static final boolean isColdStartRetryEnable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 33892);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The first call of either getter triggers the settings lookup through lazyConfig.
        return instance.getCurrentConfig().isColdStartRetryEnable();
    }

    public static final int getMaxRetryTimes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 33893);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return instance.getCurrentConfig().getMaxRetryTimes();
    }

    private final WsIpcFailConfig loadConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33894);
        if (result.isSupported) {
            return (WsIpcFailConfig) result.result;
        }
        // Left null if the lookup or cast throws, which signals the loader to use the default.
        WsIpcFailConfig wsIpcFailConfig = null;
        try {
            wsIpcFailConfig = (WsIpcFailConfig) AbSettingsManager.getInstance().getObjectValue(WsIpcFailSettings.class);
        } catch (Throwable e) {
            // null makes the caller fall back to the default config
        }
        return wsIpcFailConfig;
    }

    public static final WsIpcFailConfig fetchConfig(WsIpcFailSettings settings) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{settings}, null, quickRedirect, true, 33896);
        if (result.isSupported) {
            return (WsIpcFailConfig) result.result;
        }
        // Static access point the loader uses, since loadConfig is private.
        return settings.loadConfig();
    }

    public final WsIpcFailConfig getCurrentConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33895);
        if (result.isSupported) {
            return (WsIpcFailConfig) result.result;
        }
        // The loader returns a WsIpcFailConfig on its normal path, so this cast holds.
        return (WsIpcFailConfig) lazyConfig.getValue();
    }
}
