/*
 * init records the caller's config once and pushes its parts into the player, preloader, reporter
 * and common-component singletons. It then queues initPlayer on the shared executor, which sets up
 * the log callbacks, the optional preloader warm-up and the retry executor. The other getters hand
 * out players, cache and event managers, and a lazily built speed calculator and bitrate selector
 * provider. They read configuration from the stored config, or from InjectedConfigManager before
 * init. Most public methods first offer the call to PatchProxy with a fixed id and return the
 * patch's result when it reports isSupported; otherwise they fall through to the normal body.
 */
package com.ss.android.ugc.aweme.simkit;

import android.app.Application;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.PlayerLog;
import com.ss.android.ugc.aweme.player.sdk.model.DubbingProvider;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateCurveConfig;
import com.ss.android.ugc.aweme.simkit.api.IPlayItemsCallback;
import com.ss.android.ugc.aweme.simkit.api.IPlayerEventCallback;
import com.ss.android.ugc.aweme.simkit.api.ISimPlayer;
import com.ss.android.ugc.aweme.simkit.config.SimPlayerConfigDelegate;
import com.ss.android.ugc.aweme.simkit.config.VideoPreloadConfigDelegate;
import com.ss.android.ugc.aweme.simkit.config.player2.PlayerFlags;
import com.ss.android.ugc.aweme.simkit.impl.bitrateselector.BitrateSelectorRouter;
import com.ss.android.ugc.aweme.simkit.impl.bitrateselector.BitrateStrategyProvider;
import com.ss.android.ugc.aweme.simkit.impl.bitrateselector.DefaultBitrateStrategyProvider;
import com.ss.android.ugc.aweme.simkit.impl.cache.SimCacheManager;
import com.ss.android.ugc.aweme.simkit.impl.player.SimPlayer;
import com.ss.android.ugc.aweme.simkit.impl.superresolution.SuperResolutionManager;
import com.ss.android.ugc.aweme.simreporter.api.SimReporterService;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculator;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculatorConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedPredictorService;
import com.ss.android.ugc.aweme.video.preload.PreloadRegistry;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager2;
import com.ss.android.ugc.aweme.video.preload.VideoPreloader;
import com.ss.android.ugc.aweme.video.preload.a.ListenerDispatcher;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;
import com.ss.android.ugc.bitrate.selector.core.api.service.BitrateSelectorService;
import com.ss.android.ugc.playerkit.exp.ExperimentHelper;
import com.ss.android.ugc.playerkit.exp.PlayerSettingService;
import com.ss.android.ugc.playerkit.injector.InjectedConfigManager;
import com.ss.android.ugc.playerkit.model.PlayerSettings;
import com.ss.android.ugc.playerkit.selector.factory.IPlayerFactory;
import com.ss.android.ugc.playerkit.bitrate.selector.BitrateSelectorFactory;
import com.ss.android.ugc.playerkit.simapicommon.AppContextHolder;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import java.util.concurrent.atomic.AtomicBoolean;

public class SimKitService implements ISimKitService {
    // Hotfix hook: when a patch is installed, calls are routed through PatchProxy.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This stays null until init or initPlayer sets it, and getConfig falls back to the injected
     * config while it is null.
     */
    public ISimKitConfig config;
    public ISimKit simKitDelegate = new DefaultSimKit();
    /**
     * The calculator is built lazily by getSpeedCalculator. It stays null when the config supplies
     * no speed calculator config, so every later call tries the build again.
     */
    public ISpeedCalculator speedCalculator;



    @Override
    public IPlayerFactory getPlayerFactory() {
        return playerFactory;
    }

    /**
     * This flag guards init so that only the first call, from any thread, performs setup; later
     * calls return at once.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public static ISimKitService getInstance2() {
        return ISimKitService.getInstance();
    }

    /**
     * Both factory methods delegate to the BitrateSelectorRouter singleton, each behind its own
     * patch hook with a distinct id.
     */
    public IPlayerFactory playerFactory = new IPlayerFactory() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PlaySource create(String scene, DubbingProvider dubbingProvider) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{scene, dubbingProvider}, this,
                    changeQuickRedirect, false, 38150);
            if (result.isSupported) {
                return (PlaySource) result.result;
            }
            return BitrateSelectorRouter.getInstance().createPlayer(scene,dubbingProvider);
        }

        @Override
        public BitRateHit createDataSource(PlayItem playItem, boolean isRate) {
            // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the patch
            // argument array.
            PatchProxyResult result = PatchProxy.proxy(
                    new Object[]{playItem, new Byte(isRate ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, 38149);
            if (result.isSupported) {
                return (BitRateHit) result.result;
            }
            return BitrateSelectorRouter.getInstance().createDataSource(playItem,isRate);
        }
    };

    @Override
    public ISimPlayer createSelector() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38160);
        if (result.isSupported) {
            return (ISimPlayer) result.result;
        }
        // A default PlayerFlags is used; buildSelector passes its enabled and fallback fields to
        // the SimPlayer constructor.
        return buildSelector(new PlayerFlags());
    }

    @Override
    public IPlayItemsCallback getCacheManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38164);
        if (result.isSupported) {
            return (IPlayItemsCallback) result.result;
        }
        return SimCacheManager.getInstance();
    }

    @Override
    public synchronized ISpeedCalculator getSpeedCalculator() {
        if (speedCalculator == null) {
            initSpeedCalculator(ISimKitService.getInstance().getConfig());
        }
        return speedCalculator;
    }

    @Override
    public IPlayerEventCallback getPlayerManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38157);
        if (result.isSupported) {
            return (IPlayerEventCallback) result.result;
        }
        return SuperResolutionManager.getInstance();
    }

    @Override
    public ISimKitConfig getConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38153);
        if (result.isSupported) {
            return (ISimKitConfig) result.result;
        }
        // Before init stores a config, the injected config is returned but not saved, so each such
        // call asks InjectedConfigManager again.
        if (config == null) {
            return InjectedConfigManager.getConfig(ISimKitConfig.class);
        }
        return config;
    }

    @Override
    public int getSpeedScore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38165);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Without a speed calculator config getSpeedCalculator() returns null, and the score is
        // -1, no estimate.
        ISpeedCalculator calculator = getSpeedCalculator();
        return calculator != null ? calculator.getSpeedKbps() : -1;
    }

    /**
     * The provider is chosen on the first getBitrateSelector call and reused after that;
     * createSelector is then called on it for each request.
     */
    public BitrateSelectorFactory bitrateSelector;

    @Override
    public BitrateSelectorService getBitrateSelector() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38154);
        if (result.isSupported) {
            return (BitrateSelectorService) result.result;
        }
        // The curve-based provider is chosen only when a curve config exists and reports the curve
        // as enabled. Once this field is set, later config changes do not alter the choice.
        if (bitrateSelector == null) {
            IDimensionBitrateCurveConfig config = ISimKitService.getInstance().getConfig()
                    .getBitrateCurveConfig();
            if (config != null && config.isCurveEnabled()) {
                bitrateSelector = new BitrateStrategyProvider();
            } else {
                bitrateSelector = new DefaultBitrateStrategyProvider();
            }
        }
        return bitrateSelector.createSelector(null);
    }

    public void initPlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38163).isSupported) {
            return;
        }
        // Normally init has already stored the config. This branch covers initPlayer running
        // without init, and unlike getConfig it keeps the injected config in the field.
        if (config == null) {
            config = InjectedConfigManager.getConfig(ISimKitConfig.class);
        }
        // Player log lines are routed to the config's ALog. The callback reads the config field at
        // log time, so it sees any later reassignment of that field.
        ISimPlayerService.get().setLogCallback(new ISimPlayerService.LogCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLog(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 38152).isSupported) {
                    return;
                }
                config.getAlogConfig().log(msg);
            }
        });
        // The preloader is touched here only in preloader init mode 0, through
        // getInstance().isReady(), and the result is discarded.
        if (ExperimentHelper.instance.getPreloaderInitMode() == 0) {
            VideoPreloader.getInstance().isReady();
        }
        // Every preload module message goes to logPreload, which adds a tag prefix and passes the
        // message to SimKitLogger.logDebug.
        ListenerDispatcher.setListener((String tag, String msg) -> {
            logPreload(tag, msg);
        });
        // The player service receives the shared app executor only when the experiment's error
        // retry interval is exactly 1. Any other value leaves the player service's executor as it
        // was.
        if (config.getPlayerExperiment().getErrorRetryInterval() == 1) {
            ISimPlayerService.get().setExecutor(AppContextHolder.getExecutor());
        }
        // Both logging switches follow the app config's isDebug and are set as the last step of
        // player setup.
        PlayerLog.enabled = config.getAppConfig().isDebug();
        SimKitLogger.enabled = config.getAppConfig().isDebug();
    }

    /**
     * The calculator is built from the config's strategy and then given the full config. A null
     * calculator config returns early and leaves speedCalculator null.
     */
    private void initSpeedCalculator(ISimKitConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 38155).isSupported) {
            return;
        }
        ISpeedCalculatorConfig calculatorConfig = config.getSpeedCalculatorConfig();
        if (calculatorConfig == null) return;
        speedCalculator = ISpeedPredictorService.newBuilder(calculatorConfig.getStrategy()).build();
        speedCalculator.setConfig(calculatorConfig);
    }

    public ISimPlayer buildSelector(PlayerFlags flags) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{flags}, this, changeQuickRedirect, false, 38158);
        if (result.isSupported) {
            return (ISimPlayer) result.result;
        }
        return new SimPlayer(flags.enabled, flags.fallback);
    }

    public static void logPreload(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 38156).isSupported) {
            return;
        }
        // The tag is prefixed before logging; for example, tag "load" becomes
        // "<PreloadModule>load".
        SimKitLogger.logDebug("<PreloadModule>" + tag, msg);
    }

    @Override
    public void init(Context context, ISimKitConfig config) {
        if (PatchProxy.proxy(new Object[]{context, config}, this, changeQuickRedirect, false, 38162).isSupported) {
            return;
        }
        // getAndSet sets the flag before any setup runs, so a second or concurrent call returns
        // even while the first is still running.
        if (initialized.getAndSet(true)) return;
        // The application context is cast to Application; a context whose application context is
        // not an Application throws ClassCastException here.
        AppContextHolder.getInstance().setApplication((Application) context.getApplicationContext());
        // The config is stored before the wiring below, so getConfig and the asynchronous
        // initPlayer both see the caller's config rather than the injected one.
        this.config = config;


        // config for common components
        AppContextHolder.getInstance()
                .setAppConfig(config.getAppConfig())
                .setMonitor(config.getMonitorConfig())
                .setEvent(config.getEventConfig())
                .setALog(config.getAlogConfig());


        // config for player
        com.ss.android.ugc.aweme.video.config.PlayerConfigManager
                .getInstance()
                .setPlayerExperiment(config.getPlayerExperiment())
                .setSimPlayerConfig(new SimPlayerConfigDelegate(config.getSimPlayerConfig()));
        PlayerSettingService.init(config.getPlayerSettingService(), config.getAppConfig().isDebug());
        // config for preloader
        VideoPreloadManager2
                .getInstance()
                .setConfig(new VideoPreloadConfigDelegate(config.getVideoPreloadConfig()));
        PreloadRegistry.init();

        // config for simReporter
        PlayerSettings.getInstance().globalConfig = config.getPlayerGlobalConfig();
        SimReporterService.init(config.getSimReporterConfig());


        // init player and preloader
        AppContextHolder.getExecutor().submit(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38151).isSupported) {
                    return;
                }
                // initPlayer runs on the shared executor, so init returns before the log callback,
                // preloader warm-up, retry executor and debug flags are in place.
                initPlayer();
            }
        });
    }

}
