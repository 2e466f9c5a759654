/*
 * Answers image-monitor questions from an ImImageMonitorConfig that ImImageMonitorSwitchLoader
 * loads once into configLazy. getConfigValue is the shared read path: isDisabled,
 * isLevelOneEnabled and isSamplingEnabled test the level field, getAggCount returns aggCount, and
 * shouldSample combines the sampling bit with seed and SystemClock.uptimeMillis. getConfig instead
 * returns defaultConfig directly and serves as the loader's fallback.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import android.os.SystemClock;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImImageMonitorSwitch {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImImageMonitorSwitch instance = new ImImageMonitorSwitch();
    /**
     * Default group (level 3, seed 100, aggCount 30): level 3 sets bits 1 and 2, so both level one
     * and sampling are on.
     */
    @com.bytedance.ies.abmock.annotations.ExperimentGroup
    public static final ImImageMonitorConfig defaultConfig = new ImImageMonitorConfig(3, 100, 30);
    public static final Lazy<ImImageMonitorConfig> configLazy = LazyKt.lazy(ImImageMonitorSwitchLoader.INSTANCE);
    
    /**
     * Returns the fixed default, not the loaded config; the loader calls it when the experiment
     * read fails or yields null.
     */
    public final ImImageMonitorConfig getConfig() {
        return defaultConfig;
    }
    
    public final int getAggCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10438);
        // Returns aggCount as loaded, for example 30 for the default group, with no range check.
        return (Integer) (result.isSupported ? result.result : this.getConfigValue().aggCount);
    }
    
    /**
     * Private; only shouldSample uses it, to gate sampling on bit 2 of level.
     */
    private final boolean isSamplingEnabled() {
        boolean enabled = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10437);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            boolean matches;
            // This is a bit test, not equality: levels 2, 3, 6 and 7 pass, while 1 and 4 fail.
            if ((this.getConfigValue().level & 2) == 2) {
                matches = true;
            } else {
                matches = false;
            }
            if (matches) {
                enabled = true;
            }
            return enabled;
        }
    }
    
    public final boolean isDisabled() {
        boolean disabled = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10439);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            boolean matches;
            // Only a level of exactly 0 counts as disabled; a level such as 4 sets neither tested
            // bit yet is not reported as disabled here.
            if (this.getConfigValue().level == 0) {
                matches = true;
            } else {
                matches = false;
            }
            if (matches) {
                disabled = true;
            }
            return disabled;
        }
    }
    
    public final boolean isLevelOneEnabled() {
        boolean enabled = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10436);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            boolean matches;
            // Tests bit 1: odd levels such as 1 or 3 pass, and even ones fail.
            if ((this.getConfigValue().level & 1) == 1) {
                matches = true;
            } else {
                matches = false;
            }
            if (matches) {
                enabled = true;
            }
            return enabled;
        }
    }
    
    public final boolean shouldSample() {
        boolean sampled = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10440);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (!this.isSamplingEnabled()) {
            return false;
        } else {
            int seed = this.getConfigValue().seed;
            // Guards the modulo below: a seed of 0 would throw ArithmeticException, and a negative
            // seed is rejected as well.
            if (seed <= 0) {
                return false;
            } else if (SystemClock.uptimeMillis() % seed == 1L) {
                // Samples roughly one call in every "seed" milliseconds of uptime.
                sampled = true;
            }
            return sampled;
        }
    }
    
    /**
     * Single read path for every check: a PatchProxy result can replace the config; otherwise the
     * first call runs the loader and later calls return the cached object.
     */
    private final ImImageMonitorConfig getConfigValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10441);
        return (ImImageMonitorConfig) (result.isSupported ? result.result : configLazy.getValue());
    }
}
