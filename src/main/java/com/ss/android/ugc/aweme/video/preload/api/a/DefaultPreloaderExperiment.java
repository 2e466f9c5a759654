/*
 * Baseline IPreloaderExperiment that returns fixed values from its getters. Most int getters
 * return 0, and a handful return nonzero constants. The boxed Boolean getters do not return
 * literals: each delegates to one of seven plain boolean helpers whose names differ from the
 * getters. So a subclass that overrides isCacheEnabled, for example, also changes isPreloadOnIdle.
 * The class is open for subclasses to override individual values, and only getPreloadParams goes
 * through the patch proxy.
 */
package com.ss.android.ugc.aweme.video.preload.api.a;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.video.preload.VideoPreloader;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;
import com.ss.android.ugc.aweme.video.preload.model.EnginePreloaderConfig;
import com.ss.android.ugc.aweme.video.preload.model.PreloadParams;
import com.ss.android.ugc.playerkit.model.PlayerKitModel;

import java.util.List;

import kotlin.Metadata;

@Metadata
public class DefaultPreloaderExperiment implements IPreloaderExperiment {
    /**
     * Static patch hook, read in this class only by getPreloadParams.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getPreloadBitrate() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getPreloadDelay() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getPreloadMode() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getPreloadPriorityMode() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public VideoPreloader.LoaderType getLoaderType() {
        return VideoPreloader.LoaderType.MediaLoader;
    }

    /**
     * Backs isHardwareDecode and returns true, so hardware decode defaults to on.
     */
    public boolean isMediaLoaderEnabled() {
        return true;
    }

    /**
     * Backs isPreloadOnIdle, which therefore defaults to true.
     */
    public boolean isCacheEnabled() {
        return true;
    }

    /**
     * Backs isPreloadOnCellular, which therefore defaults to false.
     */
    public boolean isLegacyPreload() {
        return false;
    }

    /**
     * Backs isLocalCacheFirst, which therefore defaults to true.
     */
    public boolean isPlayerReuse() {
        return true;
    }

    /**
     * Backs isAdaptiveBitrate, which therefore defaults to true.
     */
    public boolean isSeekPreload() {
        return true;
    }

    /**
     * Backs isPreloadOnWifi, which therefore defaults to false.
     */
    public boolean isPrefetchOnStart() {
        return false;
    }

    /**
     * Backs isPreloadEnabled, so the boxed preload flag defaults to false.
     */
    public boolean isAutoStop() {
        return false;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public EnginePreloaderConfig getEngineConfig() {
        // getNullEngineConfig is typed Void and can only yield null. The cast through Object lets
        // that Void compile as EnginePreloaderConfig, so this returns null, and callers must
        // handle a null engine config.
        return (EnginePreloaderConfig) (Object) getNullEngineConfig();
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public Boolean isHardwareDecode() {
        // Autoboxes the helper's result, so a subclass that overrides isMediaLoaderEnabled changes
        // this value too.
        return isMediaLoaderEnabled();
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public Boolean isAdaptiveBitrate() {
        // Each Boolean getter from here on likewise boxes one helper; see the helper comments
        // above for the resulting defaults.
        return isSeekPreload();
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public Boolean isLocalCacheFirst() {
        return isPlayerReuse();
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public Boolean isPreloadOnWifi() {
        return isPrefetchOnStart();
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public Boolean isPreloadOnCellular() {
        return isLegacyPreload();
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public Boolean isPreloadOnIdle() {
        return isCacheEnabled();
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public Boolean isPreloadEnabled() {
        return isAutoStop();
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public PreloadParams getPreloadParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41145);
        // The only method here routed through the patch proxy; without a patch it returns a new
        // PreloadParams, as the interface default does.
        return proxy.isSupported ? (PreloadParams) proxy.result : new PreloadParams();
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getMaxConcurrentPreloads() {
        // Returns 10, the same number used by getPoolSize and getMaxPreloadItems.
        return 10;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getPreloadStrategy() {
        return 1;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getCacheExpireSeconds() {
        // 3600 seconds is one hour; compare getCacheTtlSeconds, which returns 120 seconds, two
        // minutes.
        return 3600;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getPreloadRetryCount() {
        // This getter and each following one through getQualityLevel return 0.
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getPreloadTimeout() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getMaxCacheSize() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getMinPreloadSize() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getNetworkType() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getPreloadWindow() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getSegmentCount() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getSegmentSize() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getHeaderSize() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getLoadStrategy() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getQualityLevel() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public String getDnsServer() {
        // Returns a fixed host name, the only non-empty String default in this class.
        return "dns.google.com";
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getMaxRetry() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getConnectTimeout() {
        // Integer.MAX_VALUE is the largest int; adding even 1 to it wraps to Integer.MIN_VALUE.
        // getConnectTimeoutMs, by contrast, returns a finite 10000.
        return Integer.MAX_VALUE;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getReadTimeout() {
        // Same maximum as getConnectTimeout, while getReadTimeoutMs returns a finite 30000.
        return Integer.MAX_VALUE;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getProxyType() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public String getProxyHost() {
        // Empty proxy host, alongside a proxy type of 0.
        return "";
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getMaxTaskCount() {
        // Task count bounds are 3 at most and 0 at least.
        return 3;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getMinTaskCount() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getPreloadLevel() {
        return 2;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getFrameCount() {
        // Frame count, decode thread count and render thread count all return 0.
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getDecodeThreads() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getRenderThreads() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public List<PlayerKitModel> getPlayerKitModels() {
        // Same null as the interface default, so callers must null-check.
        return null;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public boolean isLowPowerMode() {
        // Same values as the interface defaults: low power off, network on.
        return false;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public boolean isNetworkEnabled() {
        return true;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getPriorityWeight() {
        // Returns 2, the same number as getPreloadLevel.
        return 2;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getMaxRedirects() {
        // Returns 1, as do getPlayMode, getHttpVersion, getStartupMode, getThreadCount,
        // getMinPreloadCount and getPreloadStrategy.
        return 1;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getPlayMode() {
        return 1;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getMinBufferLevel() {
        // The minimum and maximum buffer levels both return -1, the only negative values in this
        // class.
        return -1;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getBufferMode() {
        // Buffer mode, buffer size delta, cleanup policy, range start and codec type all return 0.
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getMaxBufferLevel() {
        return -1;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getBufferSizeDelta() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getCleanupPolicy() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getPoolSize() {
        return 10;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getRangeStart() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getCodecType() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getMaxBufferBytes() {
        // 8192 is 8 times 1024.
        return 8192;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getReadTimeoutMs() {
        // 30000 ms is 30 seconds; the 10000 ms connect timeout below is 10 seconds.
        return 30000;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getConnectTimeoutMs() {
        return 10000;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getErrorPolicy() {
        // The error, drop, stall and restart policies all return 0.
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getDropPolicy() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getStallPolicy() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getRestartPolicy() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getHttpVersion() {
        return 1;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getAbrMode() {
        // ABR mode, energy policy and initial size all return 0.
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getEnergyPolicy() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getInitialSize() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getTaskRetryDelay() {
        // A retry delay of 500, with getLoadRetryCount returning 2, while getMaxRetry and
        // getPreloadRetryCount both return 0.
        return 500;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getLogLevel() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getLoadRetryCount() {
        return 2;
    }

    /**
     * Log level, scheduler mode, switch mode, timeout mode and cleanup mode all return 0.
     */
    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getSchedulerMode() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getSwitchMode() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getTimeoutMode() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getCacheTtlSeconds() {
        // 120 seconds is two minutes.
        return 120;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getWarmupMs() {
        return 300;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getWindowSeconds() {
        // 600 seconds is ten minutes.
        return 600;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getCleanupMode() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getPrefetchCount() {
        // A prefetch count of 5, the largest count here after the 10 of getPoolSize and
        // getMaxPreloadItems.
        return 5;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getStartupMode() {
        return 1;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getSegmentLimit() {
        // Segment limit, track count and bitrate limit all return 0.
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public boolean isDebugEnabled() {
        // Debug is off, and getLogLevel also returns 0.
        return false;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getTrackCount() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getThreadCount() {
        // A single thread, while the decode and render thread counts return 0.
        return 1;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getBitrateLimit() {
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getMaxPreloadItems() {
        return 10;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
    public int getMinPreloadCount() {
        return 1;
    }

    /**
     * Public and overridable, but a Void return type admits only null or a thrown exception.
     */
    public Void getNullEngineConfig() {
        return null;
    }
}
