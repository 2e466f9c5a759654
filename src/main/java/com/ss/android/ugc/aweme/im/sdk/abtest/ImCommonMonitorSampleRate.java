/*
 * Decides whether a monitor event should be reported, using a sampling config that is fetched once
 * and cached. shouldReport reads enabledLazy (EnableFlagProvider) and rateMapLazy
 * (RateMapProvider), and both call getConfig. getConfig reads configLazy, which ConfigProvider
 * fills from d_2.a().f or from defaultConfig. Every value is cached on first use, so later calls
 * in the same process do not see a config change. A per-event rate from the map overrides the
 * caller's default rate, and the resulting rate means never report, always report or a time-based
 * sample.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImCommonMonitorSampleRate {
    public static ChangeQuickRedirect quickRedirect;
    @com.bytedance.ies.abmock.a.a_2
    public static final ImCommonMonitorConfig defaultConfig = new ImCommonMonitorConfig(false, null);
    public static final ImCommonMonitorSampleRate instance = new ImCommonMonitorSampleRate();
    public static final Lazy configLazy = LazyKt.lazy(ConfigProvider.INSTANCE);
    public static final Lazy enabledLazy = LazyKt.lazy(EnableFlagProvider.INSTANCE);
    public static final Lazy rateMapLazy = LazyKt.lazy(RateMapProvider.INSTANCE);

    /**
     * The parameter is not read, and every call returns the same defaultConfig object.
     */
    public static final ImCommonMonitorConfig getDefaultConfig(ImCommonMonitorSampleRate sampleRate) {
        return defaultConfig;
    }

    public static final ImCommonMonitorConfig getConfig(ImCommonMonitorSampleRate sampleRate) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sampleRate}, null, quickRedirect, true, 10293);
        if (proxy.isSupported) {
            return (ImCommonMonitorConfig) proxy.result;
        }
        // Delegates to the instance, so the value comes from configLazy.
        return sampleRate.getCachedConfig();
    }

    private final ImCommonMonitorConfig getCachedConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10295);
        if (proxy.isSupported) {
            return (ImCommonMonitorConfig) proxy.result;
        }
        return (ImCommonMonitorConfig) configLazy.getValue();
    }

    private final HashMap<String, Float> getRateMap() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10294);
        if (proxy.isSupported) {
            return (HashMap) proxy.result;
        }
        return (HashMap) rateMapLazy.getValue();
    }

    private final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10292);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) enabledLazy.getValue()).booleanValue();
    }

    public static final boolean shouldReport(String str, float f2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, Float.valueOf(f2)}, null, quickRedirect, true, 10296);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // When reporting is off, no rate applies, not even the caller's default.
        if (!instance.isEnabled()) {
            ImLog.logDebug("ImCommonMonitorSampleRate", "enableReport, disable report.");
            return false;
        } else if (instance.getRateMap().isEmpty()) {
            ImLog.logDebug("ImCommonMonitorSampleRate", "enableReport, rate map is empty.");
            return false;
        } else {
            Float f3 = instance.getRateMap().get(str);
            // A missing key or a negative stored rate falls back to the caller's f2, while a
            // stored 0 is kept and later disables the event.
            if (f3 != null && f3.floatValue() >= 0.0f) {
                f2 = f3.floatValue();
            } else {
                StringBuilder sb = new StringBuilder("sampleRate: ");
                sb.append(f3);
                sb.append(", defaultRate: ");
                sb.append(Float.valueOf(f2));
                ImLog.logDebug("ImCommonMonitorSampleRate", sb.toString());
                f3 = Float.valueOf(f2);
            }
            // A rate of zero or below, whether stored or from f2, means never report.
            if (f3.floatValue() <= 0.0f) {
                StringBuilder sb2 = new StringBuilder("enable report, disable report, sampleRate: ");
                sb2.append(f3);
                ImLog.logDebug("ImCommonMonitorSampleRate", sb2.toString());
                return false;
            } else if (f3.floatValue() >= 1.0f) {
                StringBuilder sb3 = new StringBuilder("enableReport, event: ");
                sb3.append(str);
                sb3.append(", sampleRate: ");
                sb3.append(f3);
                ImLog.logDebug("ImCommonMonitorSampleRate", sb3.toString());
                return true;
            } else {
                // Rates between 0 and 1 are sampled by the current time
                long interval = (long) (1.0f / f3.floatValue());
                // Example: rate 0.25 gives interval 4, so only calls whose millisecond clock is a
                // multiple of 4 report; rate 0.3 truncates 3.33 to interval 3.
                if (System.currentTimeMillis() % interval == 0) {
                    return true;
                }
                return false;
            }
        }
    }
}
