/*
 * Exposes ten speed-related metrics switches, all backed by one boolean. Each switch first tries
 * PatchProxy under its own id, so a patch can change one switch alone. Otherwise the switch calls
 * resolveFlag, which can itself be patched and else reads lazyFlag. lazyFlag runs
 * ConfigFlagInitializer once, so the speed calculator setting seen on first access stays fixed for
 * the life of the instance.
 */
package com.ss.android.ugc.aweme.simkit.impl.preload;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.video.config.IPlayerMetricsConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata
public final class PlayerMetricsConfigImpl implements IPlayerMetricsConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * SYNCHRONIZED makes concurrent first reads wait, so the initializer runs once; later getValue
     * calls return the stored Boolean.
     */
    public final Lazy lazyFlag = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ConfigFlagInitializer.INSTANCE);

    private final boolean resolveFlag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38730);
        // The patched result and the lazy value go through one Boolean cast and unboxing, so
        // either source must yield a non-null Boolean.
        return (Boolean) (result.isSupported ? result.result : lazyFlag.getValue());
    }

    @Override
    public boolean isPreloadSpeedEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38732);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // This switch returns the same value as every other switch here unless its own proxy id is
        // patched.
        return resolveFlag();
    }

    @Override
    public boolean isPlaySpeedEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38733);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return resolveFlag();
    }

    @Override
    public boolean isDownloadSpeedEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38734);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return resolveFlag();
    }

    @Override
    public boolean isSpeedReportEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38735);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Reporting follows the shared flag, so it turns on and off together with preload, play
        // and download speed.
        return resolveFlag();
    }

    @Override
    public boolean isSpeedSamplingEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38739);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return resolveFlag();
    }

    @Override
    public boolean isSpeedCacheEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38740);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Caching has no separate setting; it mirrors the speed calculator flag like the rest.
        return resolveFlag();
    }

    @Override
    public boolean isSpeedPredictionEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38731);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return resolveFlag();
    }

    @Override
    public boolean isBandwidthEstimationEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38738);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Bandwidth estimation also reads the flag cached on first access, not the current config.
        return resolveFlag();
    }

    @Override
    public boolean isNetworkSpeedEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38736);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return resolveFlag();
    }

    @Override
    public boolean isSpeedCalculatorEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38737);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Although this switch is named after the setting it mirrors, it still goes through the
        // cached flag, so it does not reflect config changes made after the first read.
        return resolveFlag();
    }
}
