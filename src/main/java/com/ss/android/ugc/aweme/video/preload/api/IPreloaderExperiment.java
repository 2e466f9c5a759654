/*
 * Declares the tuning values a preloader reads, as int, Boolean and String getters plus a few
 * objects such as the engine config and loader type. Implementers must supply the abstract
 * getters. The defaulted ones return fixed values, so a minimal implementation disallows preload,
 * turns off fallback and cache preference, returns empty strings and leaves the network enabled.
 */
package com.ss.android.ugc.aweme.video.preload.api;

import com.ss.android.ugc.aweme.video.preload.VideoPreloader;
import com.ss.android.ugc.aweme.video.preload.model.EnginePreloaderConfig;
import com.ss.android.ugc.aweme.video.preload.model.PreloadParams;
import com.ss.android.ugc.playerkit.model.PlayerKitModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IPreloaderExperiment {
    /**
     * Returns a new empty map on each call, so callers may fill it without affecting later calls.
     */
    default Map<String, Long> getDurationMap() {
        return new HashMap<>();
    }

    /**
     * The default is null rather than an empty list, so callers must check before iterating.
     */
    default List<PlayerKitModel> getPlayerKitModels() {
        return null;
    }

    /**
     * Returns a freshly constructed PreloadParams each time.
     */
    default PreloadParams getPreloadParams() {
        return new PreloadParams();
    }

    int getAbrMode();

    int getBitrateLimit();

    int getBufferMode();

    int getBufferSizeDelta();

    int getCacheExpireSeconds();

    int getCacheTtlSeconds();

    int getCleanupMode();

    int getCleanupPolicy();

    int getCodecType();

    int getConnectTimeout();

    int getConnectTimeoutMs();

    int getDecodeThreads();

    String getDnsServer();

    int getDropPolicy();

    int getEnergyPolicy();

    int getErrorPolicy();

    EnginePreloaderConfig getEngineConfig();

    int getFrameCount();

    int getHeaderSize();

    int getHttpVersion();

    int getInitialSize();

    int getLoadRetryCount();

    int getLoadStrategy();

    int getLogLevel();

    VideoPreloader.LoaderType getLoaderType();

    int getMaxBufferBytes();

    int getMaxBufferLevel();

    int getMaxCacheSize();

    int getMaxConcurrentPreloads();

    int getMaxPreloadItems();

    int getMaxRedirects();

    int getMaxRetry();

    int getMaxTaskCount();

    int getMinBufferLevel();

    int getMinPreloadCount();

    int getMinPreloadSize();

    int getMinTaskCount();

    int getNetworkType();

    int getPlayMode();

    int getPoolSize();

    int getPreloadBitrate();

    int getPreloadDelay();

    int getPreloadLevel();

    int getPreloadMode();

    int getPreloadPriorityMode();

    int getPreloadRetryCount();

    int getPreloadStrategy();

    int getPreloadTimeout();

    int getPreloadWindow();

    int getPrefetchCount();

    int getPriorityWeight();

    int getProxyType();

    int getQualityLevel();

    int getRangeStart();

    int getReadTimeout();

    int getReadTimeoutMs();

    int getRenderThreads();

    int getSchedulerMode();

    int getSegmentCount();

    int getSegmentLimit();

    int getSegmentSize();

    int getStallPolicy();

    int getStartupMode();

    int getSwitchMode();

    int getTaskRetryDelay();

    int getThreadCount();

    int getTimeoutMode();

    int getTrackCount();

    int getWarmupMs();

    int getWindowSeconds();

    /**
     * These boxed Boolean getters may return null, unlike the primitive boolean ones below;
     * unboxing a null result throws NullPointerException.
     */
    Boolean isAdaptiveBitrate();

    Boolean isHardwareDecode();

    Boolean isLocalCacheFirst();

    Boolean isPreloadEnabled();

    Boolean isPreloadOnCellular();

    Boolean isPreloadOnIdle();

    Boolean isPreloadOnWifi();

    /**
     * A boxed default of false, so preload is disallowed unless an implementation overrides this.
     */
    default Boolean isPreloadAllowed() {
        return false;
    }

    default String getCdnPrefix() {
        return "";
    }

    default String getSourceTag() {
        return "";
    }

    default String getUserAgent() {
        return "";
    }

    default double getSpeedFactor() {
        return 0.75;
    }

    default boolean isFallbackEnabled() {
        return false;
    }

    default String getFallbackUrl() {
        return "";
    }

    default boolean isPreferCache() {
        return false;
    }

    String getProxyHost();

    /**
     * This and the other int defaults below (seek mode, getEnabled, getPreloadEnabled, recycle
     * mode) all return 0.
     */
    default int getPreloadGroup() {
        return 0;
    }

    int getRestartPolicy();

    default   int getSeekMode() {
        return 0;
    }

    boolean isDebugEnabled();

    /**
     * The only boolean default in this interface that returns true.
     */
    default boolean isNetworkEnabled() {
        return true;
    }

    default boolean isLowPowerMode() {
        return false;
    }

    /**
     * Unlike the other String defaults, which return an empty string, the salt defaults to null.
     */
    default String getCacheKeySalt() {
        return null;
    }

    /**
     * getEnabled and getPreloadEnabled are ints, separate from the Boolean isPreloadEnabled above.
     */
    default int getEnabled() {
        return 0;
    }

    default int getPreloadEnabled() {
        return 0;
    }

    default int getRecycleMode() {
        return 0;
    }
}
