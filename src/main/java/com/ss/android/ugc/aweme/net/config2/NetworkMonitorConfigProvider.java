/*
 * Serves the NetworkMonitorConfig from the A/B test client, keyed by this provider's class, behind
 * a cache kept in static fields that every caller shares. getConfig fetches when nothing is cached
 * or the last fetch is more than 60000 ms old, and otherwise returns the cached object as is. A
 * null fetch or any Throwable yields the last cached value or, failing that, fallbackConfig, so
 * callers never receive null.
 */
package com.ss.android.ugc.aweme.net.config2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.DefaultValue;

import imsaas.com.bytedance.abtest.client.AbTestClient;

public final class NetworkMonitorConfigProvider {

    public static final NetworkMonitorConfigProvider INSTANCE = new NetworkMonitorConfigProvider();

    public static NetworkMonitorConfig cachedConfig;
    public static Long lastFetchTime;

    public static ChangeQuickRedirect quickRedirect;

    @DefaultValue
    public static final NetworkMonitorConfig fallbackConfig = new NetworkMonitorConfig(false, false, false, false, false, false, 63, null);

    // Returns the cached config, refreshed at most once a minute; falls back to the default
    public final NetworkMonitorConfig getConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33210);
        if (proxy.isSupported) {
            return (NetworkMonitorConfig) proxy.result;
        } else {
            NetworkMonitorConfig config;
            try {
                if (cachedConfig != null) {
                    long now = System.currentTimeMillis();
                    Long last = lastFetchTime;
                    // With no recorded fetch time, the elapsed time equals the current epoch time
                    // and exceeds one minute. Example: after a fetch at 5000 ms, a call at 64000
                    // ms gives 59000 and reuses the cache, while a call at 65001 ms refetches.
                    long duration = now - (last != null ? last.longValue() : 0L);
                    if (duration > 60000L) {
                        cachedConfig = (NetworkMonitorConfig) AbTestClient.getInstance().getValue(NetworkMonitorConfigProvider.class);
                        lastFetchTime = System.currentTimeMillis();
                    }
                } else {
                    // A null result keeps cachedConfig null, so this branch runs again on the next
                    // call.
                    cachedConfig = (NetworkMonitorConfig) AbTestClient.getInstance().getValue(NetworkMonitorConfigProvider.class);
                    lastFetchTime = System.currentTimeMillis();
                }
                config = cachedConfig;
                if (config == null) {
                    config = fallbackConfig;
                }
            } catch (Throwable e2) {
                // lastFetchTime is only updated after a successful getValue, so a failed refresh
                // is retried on the next call rather than a minute later.
                config = cachedConfig;
                if (config == null) {
                    config = fallbackConfig;
                }
            }

            return config;
        }
    }
}
