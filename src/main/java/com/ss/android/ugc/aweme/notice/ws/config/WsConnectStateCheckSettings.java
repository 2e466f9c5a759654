/*
 * Serves the ws disconnect-check config to callers through static getters. Each getter goes
 * through getCurrentConfig, which reads lazyConfig. On that first read, WsConnectStateCheckLoader
 * calls fetchConfig, which calls the private loadConfig to fetch the object from the A/B settings
 * store, and the loader substitutes the default config when the result is null. From then on,
 * every getter reads the same cached object.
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
 * 检测ws链接断链setting
 */
public final class WsConnectStateCheckSettings {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Declared before lazyConfig and dereferenced by the loader; static fields initialize in
     * declaration order.
     */
    public static final WsConnectStateCheckSettings instance = new WsConnectStateCheckSettings();
    /**
     * Default object, also what the loader caches when no config can be read from the settings
     * store.
     */
    @Settings(isDefault = true)
    public static final WsConnectStateCheckConfig config = new WsConnectStateCheckConfig();
    /**
     * Synchronized lazy: the loader runs once, and a throwing loader leaves the value unset, so
     * the next read tries again.
     */
    public static final Lazy lazyConfig = LazyKt.lazy(WsConnectStateCheckLoader.INSTANCE);

    public final WsConnectStateCheckConfig getConfig() {
        return config;
    }

    public static final boolean isEnable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 33873);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Any getter here can be the first read of lazyConfig and so trigger the settings lookup.
        return instance.getCurrentConfig().getEnable();
    }

    public static final boolean isOnlyForeground() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 33874);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return instance.getCurrentConfig().isOnlyFrontGround();
    }

    public static final long getCheckDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 33872);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        return instance.getCurrentConfig().getCheckDuration();
    }

    public static final int getMaxRetryTimes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 33871);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return instance.getCurrentConfig().getMaxRetryTimes();
    }

    private final WsConnectStateCheckConfig loadConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33870);
        if (result.isSupported) {
            return (WsConnectStateCheckConfig) result.result;
        }
        WsConnectStateCheckConfig wsConnectStateCheckConfig = null;
        // Stays null if the lookup throws or returns something that is not a
        // WsConnectStateCheckConfig.
        try {
            // The cast sits inside the try, so a ClassCastException is swallowed along with any
            // other Throwable.
            wsConnectStateCheckConfig = (WsConnectStateCheckConfig) AbSettingsManager.getInstance().getObjectValue(WsConnectStateCheckSettings.class);
        } catch (Throwable e) {
            // null makes the caller fall back to the default config
        }
        return wsConnectStateCheckConfig;
    }

    public static final WsConnectStateCheckConfig fetchConfig(WsConnectStateCheckSettings settings) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{settings}, null, quickRedirect, true, 33875);
        if (result.isSupported) {
            return (WsConnectStateCheckConfig) result.result;
        }
        // Public static wrapper that lets WsConnectStateCheckLoader reach the private loadConfig.
        return settings.loadConfig();
    }

    public final WsConnectStateCheckConfig getCurrentConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33869);
        if (result.isSupported) {
            return (WsConnectStateCheckConfig) result.result;
        }
        // The loader always returns a WsConnectStateCheckConfig, so this cast holds.
        return (WsConnectStateCheckConfig) lazyConfig.getValue();
    }
}
