/*
 * Serves the HeaderParamConfigSetting from the A/B test client, keyed by this provider's class,
 * behind a one-minute cache held in static fields that all callers share. getConfig reads the
 * cache and fetches when it is empty or older than 60000 ms. It never returns null: a null fetch
 * or any thrown error falls back to the last cached value or to fallbackConfig.
 */
package com.ss.android.ugc.aweme.net.config2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.DefaultValue;

import imsaas.com.bytedance.abtest.client.AbTestClient;

public final class HeaderParamConfigProvider {

    public static final HeaderParamConfigProvider INSTANCE = new HeaderParamConfigProvider();

    public static HeaderParamConfigSetting cachedConfig;
    public static Long lastFetchTime;

    public static ChangeQuickRedirect quickRedirect;

    @DefaultValue
    public static final HeaderParamConfigSetting fallbackConfig = new HeaderParamConfigSetting(null, null,3, null);

    // Returns the cached setting, refreshed at most once a minute; falls back to the default
    public final HeaderParamConfigSetting getConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33206);
        if (proxy.isSupported) {
            return (HeaderParamConfigSetting) proxy.result;
        } else {
            HeaderParamConfigSetting config;
            try {
                if (cachedConfig != null) {
                    long now = System.currentTimeMillis();
                    Long last = lastFetchTime;
                    // A null lastFetchTime counts as 0, which makes duration the current epoch
                    // time and forces a fetch. Example: after a fetch at 1000 ms, a call at 61000
                    // ms gives 60000 and reuses the cache, while a call at 61001 ms refreshes it.
                    long duration = now - (last != null ? last.longValue() : 0L);
                    if (duration > 60000L) {
                        cachedConfig = (HeaderParamConfigSetting) AbTestClient.getInstance().getValue(HeaderParamConfigProvider.class);
                        lastFetchTime = System.currentTimeMillis();
                    }
                } else {
                    // A fetch that returns null leaves cachedConfig null, so the next call fetches
                    // again instead of waiting a minute.
                    cachedConfig = (HeaderParamConfigSetting) AbTestClient.getInstance().getValue(HeaderParamConfigProvider.class);
                    lastFetchTime = System.currentTimeMillis();
                }
                config = cachedConfig;
                if (config == null) {
                    config = fallbackConfig;
                }
            } catch (Throwable e2) {
                // If getValue throws, lastFetchTime is not updated. The stale cache is returned
                // now, and the next call retries the fetch.
                config = cachedConfig;
                if (config == null) {
                    config = fallbackConfig;
                }
            }

            return config;
        }
    }
}
