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
import com.ss.android.ugc.playerkit.engine.config.PlayerConfigDefaults;
import com.ss.android.ugc.playerkit.engine.config.PlayerTrackConfig;
import com.ss.android.ugc.playerkit.model.ProcessUrlData;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import kotlin.Metadata;

/**
 * Wraps an IVideoPreloadConfig and forwards each call to it unless PatchProxy reports the call as
 * handled. Only getTrackConfig adds a fallback, and getPreloadItem ignores the wrapped config.
 * Every other getter passes a null from the wrapped config straight through.
 */
@Metadata
public final class VideoPreloadConfigDelegate implements IVideoPreloadConfig {
    /**
     * Static and shared by every instance. Each method hands it to PatchProxy before forwarding.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IVideoPreloadConfig delegate;

    @Override
    public PreloadPriority getPreloadPriority() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38221);
        if (result.isSupported) {
            return (PreloadPriority) result.result;
        }
        return delegate.getPreloadPriority();
    }

    @Override
    public boolean isTTNetInit() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38209);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return delegate.isTTNetInit();
    }

    /**
     * This has no fallback: a null listener from the wrapped config is returned as is, unlike
     * getNetworkProvider in SimPlayerConfigDelegate.
     */
    @Override
    public ExtendedPlayListener getPlayListener() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38214);
        if (result.isSupported) {
            return (ExtendedPlayListener) result.result;
        }
        return delegate.getPlayListener();
    }

    @Override
    public boolean needPlayAuthToken() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38228);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return delegate.needPlayAuthToken();
    }

    @Override
    public int getPreloadCount() {
        // A handled proxy call must return a non-null Integer, because unboxing null throws
        // NullPointerException. The Boolean getters follow the same rule.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38234);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return delegate.getPreloadCount();
    }

    @Override
    public boolean isPreloadSchedulerEnable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38229);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return delegate.isPreloadSchedulerEnable();
    }

    @Override
    public boolean isAlogDebug() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38218);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return delegate.isAlogDebug();
    }

    @Override
    public int getRetryCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38220);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return delegate.getRetryCount();
    }

    @Override
    public int getTimeoutSeconds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38225);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return delegate.getTimeoutSeconds();
    }

    @Override
    public PreloadReporter getPreloadReporter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38223);
        if (result.isSupported) {
            return (PreloadReporter) result.result;
        }
        return delegate.getPreloadReporter();
    }

    @Override
    public PlayerTrackConfig getTrackConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38226);
        if (result.isSupported) {
            return (PlayerTrackConfig) result.result;
        }
        // A null track config falls back to DefaultSimPlayerConfig.INSTANCE, the same source
        // SimPlayerConfigDelegate uses for its own track config.
        PlayerTrackConfig trackConfig = delegate.getTrackConfig();
        if (trackConfig != null) {
            return trackConfig;
        }
        return DefaultSimPlayerConfig.INSTANCE.getTrackConfig();
    }

    /**
     * delegate is not checked here. A null value throws NullPointerException on the first
     * forwarded call.
     */
    public VideoPreloadConfigDelegate(IVideoPreloadConfig delegate) {
        this.delegate = delegate;
    }

    /**
     * This never forwards to the wrapped config. The result for item always comes from
     * PlayerConfigDefaults.INSTANCE unless the proxy handles the call.
     */
    @Override
    public ProcessUrlData getPreloadItem(PlayItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 38208);
        if (result.isSupported) {
            return (ProcessUrlData) result.result;
        }
        return PlayerConfigDefaults.INSTANCE.getPreloadItem(item);
    }

    @Override
    public PlaySource getPlaySource(String key, DubbingProvider provider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, provider}, this, changeQuickRedirect, false, 38224);
        if (result.isSupported) {
            return (PlaySource) result.result;
        }
        return delegate.getPlaySource(key, provider);
    }

    @Override
    public boolean isCacheEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38213);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return delegate.isCacheEnabled();
    }

    @Override
    public CacheDirProvider getCacheDirProvider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38233);
        if (result.isSupported) {
            return (CacheDirProvider) result.result;
        }
        return delegate.getCacheDirProvider();
    }

    @Override
    public IntMapper getIntMapper() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38216);
        if (result.isSupported) {
            return (IntMapper) result.result;
        }
        return delegate.getIntMapper();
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
    public IntProvider getIntProvider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38230);
        if (result.isSupported) {
            return (IntProvider) result.result;
        }
        return delegate.getIntProvider();
    }

    @Override
    public PreloadCacheChecker getPreloadCacheChecker() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38211);
        if (result.isSupported) {
            return (PreloadCacheChecker) result.result;
        }
        return delegate.getPreloadCacheChecker();
    }

    @Override
    public DataLoader getDataLoader() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38219);
        if (result.isSupported) {
            return (DataLoader) result.result;
        }
        return delegate.getDataLoader();
    }

    @Override
    public PreloadPlayer getPreloadPlayer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38232);
        if (result.isSupported) {
            return (PreloadPlayer) result.result;
        }
        return delegate.getPreloadPlayer();
    }

    @Override
    public PreloadLogger getPreloadLogger() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38235);
        if (result.isSupported) {
            return (PreloadLogger) result.result;
        }
        return delegate.getPreloadLogger();
    }

    @Override
    public PreloadDataFilter getPreloadDataFilter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38217);
        if (result.isSupported) {
            return (PreloadDataFilter) result.result;
        }
        return delegate.getPreloadDataFilter();
    }

    @Override
    public PreloadStrategy getPreloadStrategy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38215);
        if (result.isSupported) {
            return (PreloadStrategy) result.result;
        }
        return delegate.getPreloadStrategy();
    }

    @Override
    public PreloadSwitch getPreloadSwitch() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38231);
        if (result.isSupported) {
            return (PreloadSwitch) result.result;
        }
        return delegate.getPreloadSwitch();
    }

    @Override
    public boolean isLowMemoryMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38212);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return delegate.isLowMemoryMode();
    }

    @Override
    public boolean getAppDebug() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38222);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return delegate.getAppDebug();
    }
}
