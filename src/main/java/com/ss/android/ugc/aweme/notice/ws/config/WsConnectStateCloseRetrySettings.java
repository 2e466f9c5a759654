/*
 * Gives static access to the ws disconnect-retry switches. isEnable, isOnlyForeground and
 * getCheckDuration all read through getCurrentConfig, whose lazyConfig is filled once by
 * WsConnectStateCloseRetryLoader. That loader calls fetchConfig, which calls the private
 * loadConfig against the A/B settings store and falls back to the default config on null. Changes
 * in the store after the first read are not seen.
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
 * ws连接断链重试
 */
public final class WsConnectStateCloseRetrySettings {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Referenced by the loader, which passes it to fetchConfig and reads its default config.
     */
    public static final WsConnectStateCloseRetrySettings instance = new WsConnectStateCloseRetrySettings();
    /**
     * Fallback object returned by the loader whenever loadConfig yields null.
     */
    @Settings(isDefault = true)
    public static final WsConnectStateCloseRetryConfig config = new WsConnectStateCloseRetryConfig();
    /**
     * Default synchronized lazy: one load per process, and readers on other threads wait for it.
     */
    public static final Lazy lazyConfig = LazyKt.lazy(WsConnectStateCloseRetryLoader.INSTANCE);

    public final WsConnectStateCloseRetryConfig getConfig() {
        return config;
    }

    public static final boolean isEnable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 33883);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Reads through getCurrentConfig; the first getter call from anywhere performs the
        // settings lookup.
        return instance.getCurrentConfig().getEnable();
    }

    public static final boolean isOnlyForeground() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 33885);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return instance.getCurrentConfig().isOnlyFrontGround();
    }

    public static final long getCheckDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 33882);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        return instance.getCurrentConfig().getCheckDuration();
    }

    private final WsConnectStateCloseRetryConfig loadConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33881);
        if (result.isSupported) {
            return (WsConnectStateCloseRetryConfig) result.result;
        }
        // Null is the result when the lookup or the cast below throws.
        WsConnectStateCloseRetryConfig wsConnectStateCloseRetryConfig = null;
        try {
            // Catching Throwable here covers errors as well as exceptions, and the cast too.
            wsConnectStateCloseRetryConfig = (WsConnectStateCloseRetryConfig) AbSettingsManager.getInstance().getObjectValue(WsConnectStateCloseRetrySettings.class);
        } catch (Throwable e) {
            // null makes the caller fall back to the default config
        }
        return wsConnectStateCloseRetryConfig;
    }

    public static final WsConnectStateCloseRetryConfig fetchConfig(WsConnectStateCloseRetrySettings settings) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{settings}, null, quickRedirect, true, 33884);
        if (result.isSupported) {
            return (WsConnectStateCloseRetryConfig) result.result;
        }
        // Exists so WsConnectStateCloseRetryLoader can call the private loadConfig.
        return settings.loadConfig();
    }

    public final WsConnectStateCloseRetryConfig getCurrentConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33886);
        if (result.isSupported) {
            return (WsConnectStateCloseRetryConfig) result.result;
        }
        // The loader always produces a WsConnectStateCloseRetryConfig, so the cast is sound.
        return (WsConnectStateCloseRetryConfig) lazyConfig.getValue();
    }
}
