/*
 * Forwards to one fixed delegate with no caching, defaults or checks, so every answer is what the
 * delegate returns at the moment of the call. Later changes inside the delegate therefore show
 * through at once. A subclass that overrides a few methods keeps the delegate's answers for all
 * the others, since each remaining method just calls through.
 */
package com.ss.android.ugc.aweme.video.preload.api.a;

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
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;

/**
 * Hands every call of the preload config to the config it wraps.
 */
public class DefaultVideoPreloadConfig implements IVideoPreloadConfig {
    /**
     * Set once in the constructor and never replaced. The constructor does not check it for null,
     * and with null every forwarded call throws a NullPointerException.
     */
    public final IVideoPreloadConfig delegate;

    public DefaultVideoPreloadConfig(IVideoPreloadConfig delegate) {
        this.delegate = delegate;
    }

    /**
     * Each getter hands back the delegate's object as it is, without wrapping it, so callers share
     * that same object with the delegate and with anyone else who asks.
     */
    @Override
    public PreloadStrategy getPreloadDelegate() {
        return delegate.getPreloadDelegate();
    }

    @Override
    public PreloadPriority getPreloadListener() {
        return delegate.getPreloadListener();
    }

    @Override
    public PreloadLogger getPreloadApi() {
        return delegate.getPreloadApi();
    }

    @Override
    public PreloadCacheChecker getPreloadCacheApi() {
        return delegate.getPreloadCacheApi();
    }

    @Override
    public IPreloaderExperiment getPreloaderExperiment() {
        return delegate.getPreloaderExperiment();
    }

    @Override
    public IntMapper getPreloadTrigger() {
        return delegate.getPreloadTrigger();
    }

    @Override
    public IntProvider getPreloadSchedule() {
        return delegate.getPreloadSchedule();
    }

    @Override
    public DataLoader getPlayerPreloadApi() {
        return delegate.getPlayerPreloadApi();
    }

    @Override
    public PreloadDataFilter getPreloadSessionApi() {
        return delegate.getPreloadSessionApi();
    }

    @Override
    public PreloadReporter getPreloadDataApi() {
        return delegate.getPreloadDataApi();
    }

    @Override
    public PreloadPlayer getPreloadCleanupApi() {
        return delegate.getPreloadCleanupApi();
    }

    @Override
    public CacheDirProvider getPreloadNetworkApi() {
        return delegate.getPreloadNetworkApi();
    }

    @Override
    public PreloadSwitch getPreloadStatsApi() {
        return delegate.getPreloadStatsApi();
    }

    /**
     * The key and provider reach the delegate unchanged, nulls included, and its PlaySource comes
     * back as is.
     */
    @Override
    public PlaySource createPlayer(String key, DubbingProvider provider) {
        return delegate.createPlayer(key, provider);
    }

    @Override
    public PlayerTrackConfig getPreloadSource() {
        return delegate.getPreloadSource();
    }

    @Override
    public ProcessUrlData getPreloadItem(PlayItem playItem) {
        // The play item is passed on without a null check, so the delegate decides what a null
        // item yields.
        return delegate.getPreloadItem(playItem);
    }

    @Override
    public boolean isPreloadLogging() {
        return delegate.isPreloadLogging();
    }

    @Override
    public boolean isAutoPreload() {
        return delegate.isAutoPreload();
    }

    @Override
    public ExtendedPlayListener getDataProvider() {
        return delegate.getDataProvider();
    }

    @Override
    public boolean isCacheEnabled() {
        return delegate.isCacheEnabled();
    }

    /**
     * Counts and seconds come straight from the delegate, and no range is enforced here. A zero or
     * negative concurrency, retry count or timeout reaches the caller exactly as the delegate
     * gives it.
     */
    @Override
    public int getPreloadConcurrency() {
        return delegate.getPreloadConcurrency();
    }

    @Override
    public int getRetryTimes() {
        return delegate.getRetryTimes();
    }

    @Override
    public int getTimeoutSeconds() {
        return delegate.getTimeoutSeconds();
    }

    @Override
    public boolean isProxyPreload() {
        return delegate.isProxyPreload();
    }

    /**
     * Flags are read again on every call, so a delegate that pauses preloading at runtime is seen
     * by the very next caller.
     */
    @Override
    public boolean isPreloadPaused() {
        return delegate.isPreloadPaused();
    }

    @Override
    public boolean isLowMemoryMode() {
        return delegate.isLowMemoryMode();
    }

    @Override
    public boolean isLowLatencyMode() {
        return delegate.isLowLatencyMode();
    }
}
