/*
 * Supplies fixed preload experiment values to the video preloader. Counts, timeouts, sizes and
 * modes are hard-coded constants, and only the seven Boolean flags go through PatchProxy, so a
 * hotfix patch can change them. The model list, engine config and preload params are null, and the
 * loader type is MediaLoader. No instance fields are kept, so each call returns the same value
 * unless a patch intervenes.
 */
package com.ss.android.ugc.aweme.simkit.config.preload;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.video.preload.VideoPreloader;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;
import com.ss.android.ugc.aweme.video.preload.model.EnginePreloaderConfig;
import com.ss.android.ugc.aweme.video.preload.model.PreloadParams;
import com.ss.android.ugc.playerkit.model.PlayerKitModel;

import java.util.List;

public class PreloaderExperiment implements IPreloaderExperiment {
    // Hook set by the hotfix framework to redirect patched methods.
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getPreloadLevel() {
        // Fixed at level 2 and not adjusted for network or device state.
        return 2;
    }
    
    @Override
    public int getCacheExpireSeconds() {
        // 3600 seconds is one hour, which is much longer than the 120 seconds that
        // getCacheTtlSeconds returns.
        return 3600;
    }
    
    @Override
    public int getMaxTaskCount() {
        // Allows at most 3 tasks, while getMaxConcurrentPreloads returns 10 and getMinTaskCount
        // returns 0.
        return 3;
    }
    
    @Override
    public int getMaxConcurrentPreloads() {
        return 10;
    }

    @Override
    public Boolean isHardwareDecode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38296);
        // Returns Boolean.TRUE unless a hotfix patch supplies a value, and any patched value is
        // cast straight to Boolean.
        return result.isSupported ? (Boolean) result.result : Boolean.TRUE;
    }

    @Override
    public Boolean isPreloadOnWifi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38297);
        // Defaults to FALSE, as isPreloadOnCellular does, so neither network flag is set unless a
        // patch changes it.
        return result.isSupported ? (Boolean) result.result : Boolean.FALSE;
    }

    @Override
    public Boolean isLocalCacheFirst() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38298);
        // Defaults to TRUE, as do isPreloadOnIdle, isHardwareDecode and isAdaptiveBitrate.
        return result.isSupported ? (Boolean) result.result : Boolean.TRUE;
    }

    @Override
    public Boolean isPreloadOnIdle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38299);
        return result.isSupported ? (Boolean) result.result : Boolean.TRUE;
    }

    @Override
    public Boolean isPreloadOnCellular() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38300);
        return result.isSupported ? (Boolean) result.result : Boolean.FALSE;
    }

    @Override
    public Boolean isPreloadEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38301);
        // Without a patch this reports preloading as disabled, even though the other methods still
        // supply counts, sizes and timeouts. In this class only a hotfix patch can make it return
        // TRUE.
        return result.isSupported ? (Boolean) result.result : Boolean.FALSE;
    }

    @Override
    public Boolean isAdaptiveBitrate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38302);
        // Defaults to TRUE, while getAbrMode and getPreloadBitrate both return 0.
        return result.isSupported ? (Boolean) result.result : Boolean.TRUE;
    }

    @Override
    public int getPreloadStrategy() {
        // Strategy 1 is returned alongside the load strategy, quality level and segment values,
        // which are all 0.
        return 1;
    }

    @Override
    public int getPreloadBitrate() {
        return 0;
    }

    @Override
    public int getPreloadWindow() {
        return 0;
    }

    @Override
    public int getSegmentCount() {
        return 0;
    }

    @Override
    public int getSegmentSize() {
        return 0;
    }

    @Override
    public int getLoadStrategy() {
        return 0;
    }

    @Override
    public int getQualityLevel() {
        return 0;
    }

    @Override
    public int getConnectTimeout() {
        // Both this and getReadTimeout return Integer.MAX_VALUE, while getConnectTimeoutMs and
        // getReadTimeoutMs return 10000 and 30000. Adding any positive amount to the int value
        // here overflows to a negative number.
        return Integer.MAX_VALUE;
    }

    @Override
    public int getReadTimeout() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getHeaderSize() {
        return 0;
    }

    @Override
    public String getDnsServer() {
        // Returns a fixed DNS host name string, and nothing here resolves or checks it.
        return "dns.google.com";
    }

    @Override
    public int getBufferSizeDelta() {
        // Returns -1, as getMinBufferLevel does, while getMaxBufferLevel returns 0.
        return -1;
    }

    @Override
    public int getHttpVersion() {
        return 0;
    }

    @Override
    public int getMaxRedirects() {
        // Allows a single redirect.
        return 1;
    }

    @Override
    public int getMinBufferLevel() {
        return -1;
    }

    @Override
    public int getMaxBufferLevel() {
        return 0;
    }

    @Override
    public int getPoolSize() {
        // A pool of 10 matches the 10 returned by getMaxConcurrentPreloads.
        return 10;
    }

    @Override
    public int getPrefetchCount() {
        return 0;
    }

    @Override
    public int getMaxRetry() {
        return 0;
    }

    @Override
    public int getMinTaskCount() {
        return 0;
    }

    @Override
    public int getPreloadDelay() {
        return 0;
    }

    @Override
    public int getDecodeThreads() {
        return 0;
    }

    @Override
    public int getRenderThreads() {
        return 0;
    }

    @Override
    public int getPreloadMode() {
        return 0;
    }

    @Override
    public int getPriorityWeight() {
        // Weight 2 matches the value that getPreloadLevel returns.
        return 2;
    }

    @Override
    public int getSchedulerMode() {
        return 0;
    }

    @Override
    public int getStartupMode() {
        // Startup mode 1, while the scheduler mode returns 0.
        return 1;
    }

    @Override
    public int getPreloadRetryCount() {
        return 0;
    }

    @Override
    public int getPreloadTimeout() {
        return 0;
    }

    @Override
    public int getMaxCacheSize() {
        return 0;
    }

    @Override
    public int getMinPreloadSize() {
        return 0;
    }

    @Override
    public int getNetworkType() {
        return 0;
    }

    @Override
    public int getPreloadPriorityMode() {
        return 0;
    }

    @Override
    public int getErrorPolicy() {
        return 0;
    }

    @Override
    public int getThreadCount() {
        // One thread, the same as getIoThreadCount. The decode and render thread counts return 0.
        return 1;
    }

    @Override
    public int getTrackCount() {
        // 5 tracks, the same count that getMaxPreloadItems returns.
        return 5;
    }

    @Override
    public int getBufferMode() {
        return 0;
    }

    @Override
    public int getAbrMode() {
        return 0;
    }

    @Override
    public int getWarmupMs() {
        // 500, the same value that getTaskRetryDelay returns.
        return 500;
    }

    @Override
    public int getSeekMode() {
        return 0;
    }

    @Override
    public int getDropPolicy() {
        return 0;
    }

    @Override
    public int getStallPolicy() {
        return 0;
    }

    @Override
    public int getRestartPolicy() {
        return 0;
    }

    @Override
    public int getCacheTtlSeconds() {
        // 120 seconds is two minutes, far shorter than the 3600 seconds of getCacheExpireSeconds.
        return 120;
    }

    @Override
    public int getSegmentLimit() {
        // Caps segments at 300, while getSegmentCount and getSegmentSize return 0.
        return 300;
    }

    @Override
    public int getCleanupMode() {
        return 0;
    }

    @Override
    public int getPreloadGroup() {
        return 1;
    }

    @Override
    public int getLogLevel() {
        return 0;
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public int getRecycleMode() {
        return 0;
    }

    @Override
    public VideoPreloader.LoaderType getLoaderType() {
        // Always selects the MediaLoader loader type.
        return VideoPreloader.LoaderType.MediaLoader;
    }

    public int getHardwareDecodeMode() {
        return 0;
    }

    @Override
    public int getLoadRetryCount() {
        return 0;
    }

    @Override
    public int getMaxBufferBytes() {
        // A fixed byte-count ceiling of 8192, while getMaxCacheSize and getMinBufferSize return 0.
        return 8192;
    }

    @Override
    public int getPlayMode() {
        return 0;
    }

    @Override
    public int getReadTimeoutMs() {
        // 30000 ms is 30 seconds, unlike the Integer.MAX_VALUE that getReadTimeout returns.
        return 30000;
    }

    @Override
    public int getRangeStart() {
        return 0;
    }

    @Override
    public int getTimeoutMode() {
        return 0;
    }

    @Override
    public int getCodecType() {
        return 0;
    }

    @Override
    public int getConnectTimeoutMs() {
        // 10000 ms is 10 seconds.
        return 10000;
    }

    @Override
    public int getProxyType() {
        return 0;
    }

    @Override
    public String getProxyHost() {
        // An empty host goes with proxy type 0.
        return "";
    }

    @Override
    public int getMinPreloadCount() {
        // At least 2 items and at most 5 items, as returned by getMaxPreloadItems.
        return 2;
    }

    @Override
    public int getMaxPreloadItems() {
        return 5;
    }

    @Override
    public int getEnergyPolicy() {
        return 0;
    }

    @Override
    public int getFrameCount() {
        return 0;
    }

    @Override
    public int getInitialSize() {
        return 0;
    }

    @Override
    public int getSwitchMode() {
        return 0;
    }

    @Override
    public int getTaskRetryDelay() {
        return 500;
    }

    @Override
    public int getCleanupPolicy() {
        return 0;
    }

    @Override
    public int getWindowSeconds() {
        // 600 seconds is ten minutes.
        return 600;
    }

    @Override
    public int getBitrateLimit() {
        return 0;
    }

    public int getMinBufferSize() {
        return 0;
    }

    public int getIoThreadCount() {
        return 1;
    }

    @Override
    public List<PlayerKitModel> getPlayerKitModels() {
        // Returns null rather than an empty list, and the engine config and preload params below
        // are also null.
        return null;
    }

    @Override
    public EnginePreloaderConfig getEngineConfig() {
        return null;
    }

    @Override
    public PreloadParams getPreloadParams() {
        return null;
    }
}
