/*
 * Provides the offline-detection switches, isAwemeOfflineEnable and isTtnetOfflineIgnore, as
 * static getters. Both read getCurrentConfig, whose lazyConfig is filled on first access by
 * WsOfflineDetectLoader. That loader calls getOrLoadConfig, which calls the public static
 * loadConfig to read the A/B settings store and falls back to the default config on null. Calling
 * loadConfig directly hits the store again instead of reading the cached value.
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
 * 用于设置在离线下ttnet检测的逻辑
 */
public final class WsOfflineDetectSettings {
    public static ChangeQuickRedirect quickRedirect;
    public static final WsOfflineDetectSettings instance = new WsOfflineDetectSettings();
    /**
     * Default that the loader caches when loadConfig returns null.
     */
    @Settings(isDefault = true)
    public static final WsOfflineDetectConfig config = new WsOfflineDetectConfig();
    /**
     * Synchronized lazy: the settings store is read at most once through this path.
     */
    public static final Lazy lazyConfig = LazyKt.lazy(WsOfflineDetectLoader.INSTANCE);

    public final WsOfflineDetectConfig getConfig() {
        return config;
    }

    public static final WsOfflineDetectConfig getOrLoadConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 33914);
        if (result.isSupported) {
            return (WsOfflineDetectConfig) result.result;
        }
        // Does no caching of its own; each call repeats the settings lookup.
        return loadConfig();
    }

    public static final boolean isAwemeOfflineEnable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 33918);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The first call of either switch getter triggers the lazy load.
        return instance.getCurrentConfig().getAwemeOfflineEnable();
    }

    public static final boolean isTtnetOfflineIgnore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 33915);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return instance.getCurrentConfig().getTtnetOfflineIgnore();
    }

    public static final WsOfflineDetectConfig loadConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 33917);
        if (result.isSupported) {
            return (WsOfflineDetectConfig) result.result;
        }
        // Returned as null when the lookup or cast throws.
        WsOfflineDetectConfig wsOfflineDetectConfig = null;
        try {
            // Throwable is caught, so even errors from the settings manager end as a null result.
            wsOfflineDetectConfig = (WsOfflineDetectConfig) AbSettingsManager.getInstance().getObjectValue(WsOfflineDetectSettings.class);
        } catch (Throwable e) {
            // null makes the caller fall back to the default config
        }
        return wsOfflineDetectConfig;
    }

    public final WsOfflineDetectConfig getCurrentConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33916);
        if (result.isSupported) {
            return (WsOfflineDetectConfig) result.result;
        }
        // The loader returns a WsOfflineDetectConfig on its normal path, so this cast holds.
        return (WsOfflineDetectConfig) lazyConfig.getValue();
    }
}
