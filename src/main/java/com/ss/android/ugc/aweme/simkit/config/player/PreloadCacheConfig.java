/*
 * Stores preload parameters with defaults and turns them into a PreloadStrategy.StrategyConfig.
 * SimKitConfigBuilder reads preloadEnabled for its preloader experiment. It also calls build()
 * inside getStrategies, so each strategy query gets a new StrategyConfig that reflects the current
 * field values.
 */
package com.ss.android.ugc.aweme.simkit.config.player;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.video.preload.api.PreloadStrategy;

public class PreloadCacheConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SimKitConfigBuilder parentConfig;
    public boolean preloadEnabled;
    public int maxCount = 100;
    public int startIndex;
    public int depth = 5;
    /**
     * The default size is 800 * 1024 = 819200.
     */
    public int maxSize = 800 * 1024;

    public PreloadCacheConfig(SimKitConfigBuilder builder) {
        this.parentConfig = builder;
    }


    public PreloadStrategy.StrategyConfig build() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38242);
        if (result.isSupported) {
            return (PreloadStrategy.StrategyConfig) result.result;
        }
        // The values are passed by position: maxCount, startIndex, depth, maxSize. With the
        // defaults this gives (100, 0, 5, 819200).
        return new PreloadStrategy.StrategyConfig(maxCount, startIndex, depth, maxSize);
    }

}
