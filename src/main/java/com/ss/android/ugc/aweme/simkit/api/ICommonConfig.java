package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.aweme.bitrateselector.api.BitrateAutoSelector;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.model.resolution.ResolutionStrategy;
import com.ss.android.ugc.aweme.simkit.model.config.SuperResolutionConfig;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.RateSettingsResponse;
import com.ss.android.ugc.aweme.simkit.model.settings.BitrateSettings;
import com.ss.android.ugc.playerkit.url.loader.UrlLoaderType;
import com.ss.android.ugc.playerkit.simapicommon.model.BitRateModel;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculatorConfig;

import java.util.List;

/**
 * Every method has a default, so an implementor overrides only what it needs. Most object getters
 * return null by default, so callers must check for null.
 */
public interface ICommonConfig {
    default boolean shouldPreload(PlayItem item){
        return false;
    }

    default IPlayerEventCallback getPlayerEventListener() {
        // Builds a new no-op listener on each call. The retry hooks are not overridden here, so
        // they keep the defaults from IPlayerEventCallback.
        return new IPlayerEventCallback() {
            @Override
            public void onPreloadFinished(String sdkSource, boolean cacheHit, long loadBytes, float ratio, List<BitRateModel> bitRateModels) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onPreloadFailed(String sdkSource, boolean cacheHit, long loadBytes, float ratio, List<PlayConfig.StreamOptions> bitRateModels) {

            }

            @Override
            public void onStop() {

            }
        };
    }

    default SkipRuleConfig getPlaySkipFilter() {
        return new SkipRuleConfig() {};
    }

    /**
     * 2_400_000 bytes is about 2.3 MiB. PreloadTaskFactory uses this value as the size of every
     * task it builds.
     */
    default int getPreloadSizeBytes() {
        return 2_400_000;
    }

    default boolean shouldDecodeHardware(PlayItem item) {
        return false;
    }

    default RateSettingsResponse getRateSettings() {
        return null;
    }

    default String getSourceKey(PlayItem item) {
        return null;
    }

    default RateSettingsResponse getDefaultRateSettings() {
        return null;
    }

    default boolean isBitrateAdaptive(PlayItem item) {
        return false;
    }

    default BitrateAutoSelector getBitrateSelector() {
        return null;
    }

    /** Whether the app holds a play url of its own for the item, which then wins over the loaders. */
    default boolean hasCachedUrl(PlayItem item) {
        return false;
    }

    default String getCachedUrl(PlayItem item) {
        return null;
    }

    /** Whether the app's own url for the item is a cache hit. */
    default boolean isHitCache(PlayItem item) {
        return false;
    }

    /** The super resolution bitrate settings; null leaves super resolution selection off. */
    default BitrateSettings getBitrateSettings() {
        return null;
    }

    default SuperResolutionConfig getStrategyConfig() {
        return null;
    }

    default ResolutionStrategy getNetworkConfig() {
        return null;
    }

    default int getMaxRetryCount() {
        return 0;
    }

    default boolean isSurfaceReuseEnabled() {
        return true;
    }

    default int getPreloadCount() {
        return 0;
    }

    default double getPreloadRatio() {
        return 0.75;
    }

    default IUrlTransformer getUrlProcessor() {
        return null;
    }

    /**
     * Null is allowed. PreloadTaskFactory then adds only its own cache loader.
     */
    default List<UrlLoaderType> getPreloadSources() {
        return null;
    }

    default List<UrlLoaderType> getPreloadExtras() {
        return null;
    }

    /**
     * The default provider returns null for every item.
     */
    default IPlayerCacheKeyProvider getCacheKey() {
        return new IPlayerCacheKeyProvider() {
            @Override
            public String getCacheKey(PlayItem item) {
                return null;
            }
        };
    }

    /**
     * When on, a speed reading of zero or less is replaced by the last good one or by
     * getDefaultSpeed().
     */
    default boolean isSpeedAdaptive() {
        return false;
    }

    /**
     * The speed the selectors use before any is measured: that of the speed calculator config.
     */
    default int getDefaultSpeed() {
        ISpeedCalculatorConfig speedConfig = ISimKitService.getInstance().getConfig().getSpeedCalculatorConfig();
        return speedConfig == null ? -1 : (int) speedConfig.getDefaultSpeed();
    }

    /**
     * Weighs the preloaded share of a gear when the selectors check whether its cache covers
     * playback.
     */
    default double getSpeedFactor() {
        return 1.0;
    }

    /**
     * 1 and 2 pick a selector module registered under that type; any other value BitrateSelector2.
     */
    default int getBitrateSelectorType() {
        return 0;
    }

    /** Whether play urls expire by the server start time plus getExpireWindow() (seconds). */
    default boolean isUseTimeLimit() {
        return false;
    }

    default long getExpireWindow() {
        return 0;
    }

    /** How long, in ms since the last play ended, fetched play urls stay usable; no limit by default. */
    default long getElapsedWindow() {
        return Long.MAX_VALUE;
    }
}
