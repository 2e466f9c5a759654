/*
 * Holds resolution values and a ResolutionStrategy that is built once in the constructor. build()
 * fills the strategy with fixed ratios and per-height limits and reads none of this class's
 * fields. So bitrate, scale, maxSize, minSize, cacheEnabled and adaptive reach the player only
 * through SimKitConfigBuilder.createMediaSource, while the strategy itself goes out through
 * getNetworkConfig.
 */
package com.ss.android.ugc.aweme.simkit.config.player;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.simkit.model.resolution.ResolutionStrategy;

public class ResolutionConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SimKitConfigBuilder simKitConfig;
    public ResolutionStrategy settings;
    public int bitrate;
    public int scale = 1;
    public int maxSize = 1440;
    public int minSize = 720;
    public boolean cacheEnabled = true;
    public boolean adaptive;

    public ResolutionConfig(SimKitConfigBuilder config) {
        this.simKitConfig = config;
        // settings is computed only here; calling build() later returns a new strategy but does
        // not update this field.
        this.settings = build();
    }

    public ResolutionStrategy build() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38288);
        if (result.isSupported) {
            return (ResolutionStrategy) result.result;
        }
        // A new strategy object is returned on each call, so callers never share one through this
        // method.
        ResolutionStrategy settings = new ResolutionStrategy();
        settings.lowerRatio = 0.1900000f;
        settings.upperRatio = 1.0000000f;
        // Each of the four heights 360, 480, 540 and 720 gets the same upper limit of 3600 and
        // lower limit of 0; other heights get no entry.
        settings.upperLimits.put(360, 3600L);
        settings.upperLimits.put(480, 3600L);
        settings.upperLimits.put(540, 3600L);
        settings.upperLimits.put(720, 3600L);
        settings.lowerLimits.put(360, 0L);
        settings.lowerLimits.put(480, 0L);
        settings.lowerLimits.put(540, 0L);
        settings.lowerLimits.put(720, 0L);
        settings.enabled = true;
        settings.forced = false;
        // The strategy is always adaptive, whatever the adaptive field of this class holds.
        settings.adaptive = true;
        settings.mode = 1;
        return settings;
    }

}
