/*
 * Acts as the initializer of PingIntervalConfigs.lazyPingConfig, so it runs on the first
 * getLazyPingConfig call and its result is cached there for later callers.
 */
package com.ss.android.ugc.aweme.notice.ws.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PingIntervalConfigProvider extends Lambda<WsPingIntervalConfig> implements Function0<WsPingIntervalConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PingIntervalConfigProvider INSTANCE = new PingIntervalConfigProvider();

    public PingIntervalConfigProvider() {
        super(0);
    }

    // Falls back to the default config when the experiment has no value.
    @Override
    public final WsPingIntervalConfig invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33937);
        if (result.isSupported) {
            return (WsPingIntervalConfig) result.result;
        }
        // A null here comes from a settings lookup that threw or had no value. The static default
        // used as the fallback is created before the lazy exists, so the result is non-null unless
        // PatchProxy supplies one.
        WsPingIntervalConfig fetchPingConfig = PingIntervalConfigs.resolvePingConfig();
        return fetchPingConfig == null ? PingIntervalConfigs.instance.getPingConfig() : fetchPingConfig;
    }
}
