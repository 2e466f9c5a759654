/*
 * Holds the WebSocket ping and heartbeat interval settings as a default WsPingIntervalConfig plus
 * a lazy value. PingIntervalConfigProvider fills the lazy value by reading the A/B settings
 * through resolvePingConfig and fetchPingConfig. The two string getters read only the lazy value,
 * so the settings are queried once and the first result, or the default, is reused afterwards.
 */
package com.ss.android.ugc.aweme.notice.ws.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class PingIntervalConfigs {
    public static final Lazy lazyPingConfig;
    public static ChangeQuickRedirect quickRedirect;
    public static final PingIntervalConfigs instance = new PingIntervalConfigs();
    @ExperimentGroup(isDefault = true)
    public static final WsPingIntervalConfig pingConfig = new WsPingIntervalConfig();

    static {
        // This runs after instance and pingConfig are initialized in textual order, so the default
        // exists before the lazy can ever be evaluated.
        lazyPingConfig = LazyKt.lazy(PingIntervalConfigProvider.INSTANCE);
    }

    public final WsPingIntervalConfig getPingConfig() {
        return pingConfig;
    }

    public static final WsPingIntervalConfig resolvePingConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 33939);
        return result.isSupported ? (WsPingIntervalConfig) result.result : fetchPingConfig();
    }

    public static final String getPingIntervalString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 33938);
        // String.valueOf of the cached interval, so an interval of 30 yields "30". The first call
        // of either string getter triggers the settings lookup.
        return result.isSupported ? (String) result.result : String.valueOf(instance.getLazyPingConfig().getPingInterval());
    }

    public static final String getHeartbeatIntervalString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 33940);
        return result.isSupported ? (String) result.result : String.valueOf(instance.getLazyPingConfig().getHeartbeatInterval());
    }

    public static final WsPingIntervalConfig fetchPingConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 33942);
        if (result.isSupported) {
            return (WsPingIntervalConfig) result.result;
        }
        WsPingIntervalConfig ab = null;
        // Any Throwable from the lookup or from the cast is swallowed, leaving null so the
        // provider falls back to the default instance.
        try {
            ab = (WsPingIntervalConfig) AbSettingsManager.getInstance().getConfigValue(PingIntervalConfigs.class);
        } catch (Throwable th) {
        }
        return ab;
    }

    public final WsPingIntervalConfig getLazyPingConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33941);
        return result.isSupported ? (WsPingIntervalConfig) result.result : (WsPingIntervalConfig) lazyPingConfig.getValue();
    }
}
