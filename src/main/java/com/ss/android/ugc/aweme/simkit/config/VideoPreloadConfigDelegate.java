/*
 * Wraps an IVideoPreloadConfig the same way SimPlayerConfigDelegate wraps the player config. Each
 * interface method first offers the call to PatchProxy.proxy with the static changeQuickRedirect
 * and its own int constant, returns the proxy's result when isSupported is set, and otherwise
 * consults the wrapped delegate. Most getters pass the delegate's answer through, null included.
 * getPreloadSource replaces a null answer with the default source from
 * DefaultSimPlayerConfig.INSTANCE, and getPreloadItem skips the delegate and uses the interface's
 * own default method instead.
 */
package com.ss.android.ugc.aweme.simkit.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.api.DataLoader;
import com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener;
import com.ss.android.ugc.aweme.player.sdk.model.DubbingProvider;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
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

import kotlin.Metadata;

/**
 * Keeps no state beyond the wrapped config, and every public method except the constructor
 * overrides IVideoPreloadConfig.
 */
@Metadata
public final class VideoPreloadConfigDelegate implements IVideoPreloadConfig {
    /**
     * Static, so this one value is passed to the proxy call in every method of every instance of
     * this wrapper.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by the constructor and never checked for null; a null delegate makes every
     * unhandled call throw NullPointerException, except getPreloadItem, which never touches it.
     */
    public final IVideoPreloadConfig delegate;

    @Override
    public PreloadPriority getPreloadListener() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38221);
        if (result.isSupported) {
            // A plain reference cast: a null result passes through, while an object of another
            // type throws ClassCastException.
            return (PreloadPriority) result.result;
        }
        // Returned unchanged, so a null from the delegate reaches the caller; unlike
        // getPreloadSource, no default is substituted.
        return delegate.getPreloadListener();
    }

    @Override
    public boolean isProxyPreload() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38209);
        if (result.isSupported) {
            // The cast unboxes, so a handled call must yield a non-null Boolean or this line
            // throws.
            return (Boolean) result.result;
        }
        return delegate.isProxyPreload();
    }

    @Override
    public ExtendedPlayListener getDataProvider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38214);
        if (result.isSupported) {
            return (ExtendedPlayListener) result.result;
        }
        return delegate.getDataProvider();
    }

    @Override
    public boolean isPreloadPaused() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38228);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return delegate.isPreloadPaused();
    }

    @Override
    public int getPreloadConcurrency() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38234);
        if (result.isSupported) {
            // The same unboxing rule for Integer; the delegate's value below is returned without a
            // range check, so zero or a negative concurrency passes through.
            return (Integer) result.result;
        }
        return delegate.getPreloadConcurrency();
    }

    @Override
    public boolean isAutoPreload() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38229);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return delegate.isAutoPreload();
    }

    @Override
    public boolean isPreloadLogging() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38218);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return delegate.isPreloadLogging();
    }

    @Override
    public int getRetryTimes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38220);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // No clamping: a zero or negative retry count from the delegate reaches callers as-is.
        return delegate.getRetryTimes();
    }

    @Override
    public int getTimeoutSeconds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38225);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The timeout is forwarded as an int with no check; a value of zero is returned like any
        // other.
        return delegate.getTimeoutSeconds();
    }

    @Override
    public PreloadReporter getPreloadDataApi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38223);
        if (result.isSupported) {
            return (PreloadReporter) result.result;
        }
        return delegate.getPreloadDataApi();
    }

    @Override
    public PlayerTrackConfig getPreloadSource() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38226);
        if (result.isSupported) {
            return (PlayerTrackConfig) result.result;
        }
        // The delegate is asked first, and only a null answer triggers the fallback below.
        PlayerTrackConfig trackConfig = delegate.getPreloadSource();
        if (trackConfig != null) {
            return trackConfig;
        }
        // Falls back to getDefaultSource, the same default provider that
        // SimPlayerConfigDelegate.getDefaultSource uses, so both wrappers fall back to one source.
        return DefaultSimPlayerConfig.INSTANCE.getDefaultSource();
    }

    /**
     * Stores the given reference without copying it, so later changes inside the wrapped object
     * show through this wrapper.
     */
    public VideoPreloadConfigDelegate(IVideoPreloadConfig delegate) {
        this.delegate = delegate;
    }

    /**
     * This never forwards to the wrapped config. The result for item always comes from
     * IVideoPreloadConfig default unless the proxy handles the call.
     */
    @Override
    public ProcessUrlData getPreloadItem(PlayItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 38208);
        if (result.isSupported) {
            return (ProcessUrlData) result.result;
        }
        // The Interface.super form compiles only because IVideoPreloadConfig declares a default
        // getPreloadItem; any override the delegate has is bypassed.
        return IVideoPreloadConfig.super.getPreloadItem(item);
    }

    @Override
    public PlaySource createPlayer(String key, DubbingProvider provider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, provider}, this, changeQuickRedirect, false, 38224);
        if (result.isSupported) {
            return (PlaySource) result.result;
        }
        // Same signature as SimPlayerConfigDelegate.createPlayer, but it forwards to this
        // wrapper's own delegate; the two wrappers do not call each other.
        return delegate.createPlayer(key, provider);
    }

    @Override
    public boolean isCacheEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38213);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Forwarded as-is; this wrapper does not relate the cache switch to isLowMemoryMode or any
        // other flag.
        return delegate.isCacheEnabled();
    }

    @Override
    public CacheDirProvider getPreloadNetworkApi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38233);
        if (result.isSupported) {
            return (CacheDirProvider) result.result;
        }
        // Like most getters here, this passes the delegate's object through, null included, with
        // no default.
        return delegate.getPreloadNetworkApi();
    }

    @Override
    public IntMapper getPreloadTrigger() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38216);
        if (result.isSupported) {
            return (IntMapper) result.result;
        }
        return delegate.getPreloadTrigger();
    }

    @Override
    public IPreloaderExperiment getPreloaderExperiment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38210);
        if (result.isSupported) {
            return (IPreloaderExperiment) result.result;
        }
        return delegate.getPreloaderExperiment();
    }

    @Override
    public IntProvider getPreloadSchedule() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38230);
        if (result.isSupported) {
            return (IntProvider) result.result;
        }
        return delegate.getPreloadSchedule();
    }

    @Override
    public PreloadCacheChecker getPreloadCacheApi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38211);
        if (result.isSupported) {
            return (PreloadCacheChecker) result.result;
        }
        return delegate.getPreloadCacheApi();
    }

    @Override
    public DataLoader getPlayerPreloadApi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38219);
        if (result.isSupported) {
            return (DataLoader) result.result;
        }
        // The loader object comes straight from the delegate; no fallback exists if it is null.
        return delegate.getPlayerPreloadApi();
    }

    @Override
    public PreloadPlayer getPreloadCleanupApi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38232);
        if (result.isSupported) {
            return (PreloadPlayer) result.result;
        }
        return delegate.getPreloadCleanupApi();
    }

    @Override
    public PreloadLogger getPreloadApi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38235);
        if (result.isSupported) {
            return (PreloadLogger) result.result;
        }
        return delegate.getPreloadApi();
    }

    @Override
    public PreloadDataFilter getPreloadSessionApi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38217);
        if (result.isSupported) {
            return (PreloadDataFilter) result.result;
        }
        return delegate.getPreloadSessionApi();
    }

    @Override
    public PreloadStrategy getPreloadDelegate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38215);
        if (result.isSupported) {
            return (PreloadStrategy) result.result;
        }
        // Forwarded unchanged, null included; only getPreloadSource in this class has a fallback.
        return delegate.getPreloadDelegate();
    }

    @Override
    public PreloadSwitch getPreloadStatsApi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38231);
        if (result.isSupported) {
            return (PreloadSwitch) result.result;
        }
        return delegate.getPreloadStatsApi();
    }

    @Override
    public boolean isLowMemoryMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38212);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // isLowMemoryMode and isLowLatencyMode are forwarded independently; the wrapper neither
        // combines nor checks them against each other.
        return delegate.isLowMemoryMode();
    }

    @Override
    public boolean isLowLatencyMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38222);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Nothing is cached: each call asks the proxy and then the delegate again, so a changed
        // delegate answer shows up on the next call.
        return delegate.isLowLatencyMode();
    }
}
