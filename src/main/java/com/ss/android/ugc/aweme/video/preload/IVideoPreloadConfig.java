/*
 * Supplies the settings and helpers that video preloading needs: strategy and event hooks, a
 * logger, a cache checker, an experiment, schedulers, a data loader, a filter, a reporter, a
 * player, a cache directory provider, a switch and a player factory, plus flags and limits.
 * VideoPreloadManager takes one instance at construction. Its isPreloadLogging flag decides
 * whether preload tasks run on a background thread, and getPreloaderExperiment().getLoaderType()
 * chooses which preloader is built.
 */
package com.ss.android.ugc.aweme.video.preload;

import com.ss.android.ugc.aweme.player.sdk.api.DataLoader;
import com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener;
import com.ss.android.ugc.aweme.player.sdk.model.DubbingProvider;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.aweme.video.preload.api.CacheDirProvider;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;
import com.ss.android.ugc.aweme.video.preload.api.IntMapper;
import com.ss.android.ugc.aweme.video.preload.api.IntProvider;
import com.ss.android.ugc.aweme.video.preload.api.PreloadCacheChecker;
import com.ss.android.ugc.aweme.video.preload.api.PreloadDataFilter;
import com.ss.android.ugc.aweme.video.preload.api.PreloadLogger;
import com.ss.android.ugc.aweme.video.preload.api.PreloadPlayer;
import com.ss.android.ugc.aweme.video.preload.api.PreloadPriority;
import com.ss.android.ugc.aweme.video.preload.api.PreloadReporter;
import com.ss.android.ugc.aweme.video.preload.api.PreloadStrategy;
import com.ss.android.ugc.aweme.video.preload.api.PreloadSwitch;
import com.ss.android.ugc.playerkit.engine.config.PlayerTrackConfig;
import com.ss.android.ugc.playerkit.model.ProcessUrlData;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

/**
 * Video preloading configuration interface
 */
public interface IVideoPreloadConfig {
    /**
     * Returns a new, empty PreloadStrategy on each call, so it relies only on PreloadStrategy's
     * own defaults.
     */
    default PreloadStrategy getPreloadDelegate() {
        return new PreloadStrategy() {};
    }

    default PreloadPriority getPreloadListener() {
        // The default listener ignores every event, and a new one is built on each call.
        return new PreloadPriority() {
            @Override
            public void onEvent(String event, String params) {
                // Default do nothing
            }
        };
    }

    PreloadLogger getPreloadApi();

    PreloadCacheChecker getPreloadCacheApi();

    /**
     * Must not return null: VideoPreloadManager calls getLoaderType() on the result without a
     * check when it first builds its preloader.
     */
    IPreloaderExperiment getPreloaderExperiment();

    IntMapper getPreloadTrigger();

    IntProvider getPreloadSchedule();

    DataLoader getPlayerPreloadApi();

    PreloadDataFilter getPreloadSessionApi();

    PreloadReporter getPreloadDataApi();

    PreloadPlayer getPreloadCleanupApi();

    CacheDirProvider getPreloadNetworkApi();

    PreloadSwitch getPreloadStatsApi();

    PlaySource createPlayer(String key, DubbingProvider provider);

    default PlayerTrackConfig getPreloadSource() {
        return null;
    }

    default ProcessUrlData getPreloadItem(PlayItem playItem) {
        return null;
    }

    /**
     * When true, VideoPreloadManager posts preload tasks to its own HandlerThread and
     * preloadSources returns true before the task runs. When false, tasks run on the calling
     * thread and their real result is returned.
     */
    default boolean isPreloadLogging() {
        return false;
    }

    boolean isAutoPreload();

    default ExtendedPlayListener getDataProvider() {
        return null;
    }

    default boolean isCacheEnabled() {
        return true;
    }

    /**
     * Defaults to one preload at a time.
     */
    default int getPreloadConcurrency() {
        return 1;
    }

    default int getRetryTimes() {
        return 0;
    }

    default int getTimeoutSeconds() {
        return 0;
    }

    default boolean isProxyPreload() {
        return false;
    }

    default boolean isPreloadPaused() {
        return false;
    }

    boolean isLowMemoryMode();

    boolean isLowLatencyMode();
}
