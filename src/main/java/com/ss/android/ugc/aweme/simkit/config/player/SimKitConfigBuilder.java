/*
 * Central builder for the SimKit player configuration. It owns one sub-builder each for app
 * values, preload cache, player options, playback and resolution, and also holds the player type,
 * a reporter, an enabled flag and a playlist. build() returns an anonymous ISimKitConfig. Most of
 * its getters create a new adapter object on each call, and that adapter reads the builder's
 * fields when its own methods run instead of copying them. As a result, changes made to this
 * builder or its sub-builders after build() still reach existing configs. The sub-builders'
 * build() methods feed back through setAppConfig and setPlayerOptions and return this builder,
 * which allows chained setup.
 */
package com.ss.android.ugc.aweme.simkit.config.player;

import android.content.Context;
import android.util.SparseIntArray;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.accelerate.PlayerSetting;
import com.ss.android.ugc.aweme.player.sdk.model.DubbingProvider;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.aweme.simkit.ISimKitConfig;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.api.ICommonConfig;
import com.ss.android.ugc.aweme.simkit.api.IPlayerEventCallback;
import com.ss.android.ugc.aweme.simkit.config.common.CommonConfigImpl;
import com.ss.android.ugc.aweme.simkit.config.defaults.NoOpAppConfig;
import com.ss.android.ugc.aweme.simkit.config.defaults.NoOpEventReporter;
import com.ss.android.ugc.aweme.simkit.config.defaults.NoOpLogger;
import com.ss.android.ugc.aweme.simkit.config.defaults.NoOpMonitor;
import com.ss.android.ugc.aweme.simkit.config.player2.PlayerExperimentImpl;
import com.ss.android.ugc.aweme.simkit.config.player2.SimPlayerConfig;
import com.ss.android.ugc.aweme.simkit.config.preload.PreloaderExperiment;
import com.ss.android.ugc.aweme.simkit.config.preload.VideoPreloadConfig;
import com.ss.android.ugc.aweme.simkit.model.resolution.ResolutionStrategy;
import com.ss.android.ugc.aweme.video.config.IPlayerExperiment;
import com.ss.android.ugc.aweme.video.config.ISimPlayerConfig;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.VideoPreloader;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;
import com.ss.android.ugc.aweme.video.preload.api.PreloadStrategy;
import com.ss.android.ugc.aweme.video.preload.model.PreloadParams;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService;
import com.ss.android.ugc.playerkit.config.PlayerGlobalConfigImpl;
import com.ss.android.ugc.playerkit.model.MediaModel2;
import com.ss.android.ugc.playerkit.model.PlayerGlobalConfig;
import com.ss.android.ugc.playerkit.simapicommon.AppContextHolder;
import com.ss.android.ugc.playerkit.simapicommon.IAppConfig;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IALog;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IEvent;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;
import com.ss.android.ugc.playerkit.simapicommon.reporter.Reporter;
import com.ss.android.ugc.playerkit.url.loader.UrlLoaderType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SimKitConfigBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * setAppConfig can replace this builder. The generated app config always reads through this
     * field, so a replacement changes the answers it gives afterwards.
     */
    public AppConfigBuilder appConfigBuilder;
    public PlayerOptionsBuilder playerOptions;
    public PreloadCacheConfig preloadConfig;
    public PlaybackConfig playbackConfig;
    public ResolutionConfig resolutionConfig;
    /**
     * The reporter is optional. When it is null, logging, monitoring and events fall back to no-op
     * objects, isSkipFirstFrame returns false and initWithConfig drops its data.
     */
    public Reporter reporter;
    /**
     * The default is TTPlayer. ExoPlayer switches the player mode to 0, the loader type to
     * VideoCache and media setting 15 to 0.
     */
    public PlayerType playerType = PlayerType.TTPlayer;
    /**
     * One flag feeds three places: the app config's isEnabled, the preloader's getEnabled as 1 or
     * 0, and media setting key 6.
     */
    public boolean enabled;
    /**
     * getPreloadSources returns this list directly, so it stays null until something assigns it.
     */
    public List<UrlLoaderType> playlist;

    /**
     * Creates every sub-builder with this builder as parent. ResolutionConfig's constructor runs
     * its own build() here, so the resolution strategy already exists before any config is built.
     */
    public SimKitConfigBuilder() {
        this.appConfigBuilder = new AppConfigBuilder(this);
        this.preloadConfig = new PreloadCacheConfig(this);
        this.playerOptions = new PlayerOptionsBuilder(this);
        this.playbackConfig = new PlaybackConfig(this);
        this.resolutionConfig = new ResolutionConfig(this);
    }

    /**
     * AppConfigBuilder.build() calls this method, and callers may also pass a builder created
     * elsewhere to replace the default one.
     */
    public SimKitConfigBuilder setAppConfig(AppConfigBuilder builder) {
        this.appConfigBuilder = builder;
        return this;
    }

    /**
     * PlayerOptionsBuilder.build() calls this method, and it replaces the options that all later
     * media-source and renderer calls read.
     */
    public SimKitConfigBuilder setPlayerOptions(PlayerOptionsBuilder builder) {
        this.playerOptions = builder;
        return this;
    }

    public SimKitConfigBuilder setPlayerType(PlayerType playerType) {
        this.playerType = playerType;
        return this;
    }

    public SimKitConfigBuilder setReporter(Reporter reporter) {
        this.reporter = reporter;
        return this;
    }

    public SimKitConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Each call returns a new ISimKitConfig that holds a reference to this builder.
     * appConfigBuilder, playerOptions, preloadConfig and playbackConfig must stay non-null,
     * because getters dereference them without checks. Only resolutionConfig and reporter are
     * null-checked.
     */
    public ISimKitConfig build() {
        // Every method first lets a hotfix patch supply the result.
        PatchProxyResult buildResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38285);
        if (buildResult.isSupported) {
            return (ISimKitConfig) buildResult.result;
        }
        ISimKitConfig config = new ISimKitConfig() {

            // Each anonymous class declares its own redirect field, which its methods pass to
            // PatchProxy separately from the outer class's field.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public IAppConfig getAppConfig() {
                PatchProxyResult outerResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38276);
                if (outerResult.isSupported) {
                    return (IAppConfig) outerResult.result;
                }
                // A new NoOpAppConfig subclass is created on each getAppConfig call; it overrides
                // only the values this builder supplies and inherits the rest.
                IAppConfig iAppConfig = new NoOpAppConfig() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public String getAppName() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38245);
                        if (result.isSupported) {
                            return (String) result.result;
                        }
                        // Reading through appConfigBuilder at call time means a later setAppConfig
                        // changes the name reported by configs that were already built.
                        return SimKitConfigBuilder.this.appConfigBuilder.appName;
                    }

                    @Override
                    public String getVersionName() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38244);
                        if (result.isSupported) {
                            return (String) result.result;
                        }
                        return SimKitConfigBuilder.this.appConfigBuilder.versionName;
                    }

                    @Override
                    public String getChannel() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38247);
                        if (result.isSupported) {
                            return (String) result.result;
                        }
                        return SimKitConfigBuilder.this.appConfigBuilder.channel;
                    }

                    @Override
                    public boolean isEnabled() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38248);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        // The answer comes from this builder's enabled flag, not from any field of
                        // AppConfigBuilder.
                        return SimKitConfigBuilder.this.enabled;
                    }

                    @Override
                    public int getBufferSize() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38246);
                        if (result.isSupported) {
                            return (Integer) result.result;
                        }
                        // Returns 0 unless setBufferSize was called, because an int field defaults
                        // to 0.
                        return SimKitConfigBuilder.this.appConfigBuilder.bufferSize;
                    }

                    @Override
                    public List<String> getKeys() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38249);
                        if (result.isSupported) {
                            return (List<String>) result.result;
                        }
                        // Only a null key list falls back to the NoOpAppConfig default; an empty
                        // non-null list is returned as it is.
                        if (SimKitConfigBuilder.this.playerOptions.keys != null) {
                            return SimKitConfigBuilder.this.playerOptions.keys;
                        }
                        return super.getKeys();
                    }
                };

                return iAppConfig;
            }

            @Override
            public ICommonConfig getCommonConfig() {
                PatchProxyResult outerResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38283);
                if (outerResult.isSupported) {
                    return (ICommonConfig) outerResult.result;
                }
                // A new CommonConfigImpl subclass is created on each call; it exposes the event
                // listener, the preload lists and the resolution strategy.
                ICommonConfig iCommonConfig = new CommonConfigImpl() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public IPlayerEventCallback getPlayerEventListener() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38253);
                        if (result.isSupported) {
                            return (IPlayerEventCallback) result.result;
                        }
                        // The listener is the service's player manager, looked up on each call
                        // rather than stored.
                        return ISimKitService.getInstance().getPlayerManager();
                    }

                    @Override
                    public List<UrlLoaderType> getPreloadSources() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38252);
                        if (result.isSupported) {
                            return (List<UrlLoaderType>) result.result;
                        }
                        return SimKitConfigBuilder.this.playlist;
                    }

                    @Override
                    public List<UrlLoaderType> getPreloadExtras() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38254);
                        if (result.isSupported) {
                            return (List<UrlLoaderType>) result.result;
                        }
                        // Returns PlaybackConfig.items, which stays null until it is assigned.
                        return SimKitConfigBuilder.this.playbackConfig.items;
                    }

                    @Override
                    public ResolutionStrategy getNetworkConfig() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38250);
                        if (result.isSupported) {
                            return (ResolutionStrategy) result.result;
                        }
                        // The result is null only when resolutionConfig has been set to null;
                        // otherwise it is the strategy the ResolutionConfig constructor built.
                        ResolutionStrategy config = null;
                        if (SimKitConfigBuilder.this.resolutionConfig != null)
                            config = resolutionConfig.settings;
                        return config;
                    }
                };

                return iCommonConfig;
            }

            @Override
            public ISimPlayerConfig getSimPlayerConfig() {
                PatchProxyResult outerResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38284);
                if (outerResult.isSupported) {
                    return (ISimPlayerConfig) outerResult.result;
                }

                // The player type is captured once for the SimPlayerConfig constructor, while the
                // overrides below read playerType again on each call. So a later setPlayerType
                // reaches the overrides but not the constructor argument.
                PlayerType playerType = SimKitConfigBuilder.this.playerType;
                ISimPlayerConfig iSimPlayerConfig = new SimPlayerConfig(playerType) {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean isSkipFirstFrame() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38266);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        // Returns true exactly when a reporter is set.
                        return SimKitConfigBuilder.this.reporter != null;
                    }

                    @Override
                    public int getMaxCacheCount() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38261);
                        if (result.isSupported) {
                            return (Integer) result.result;
                        }
                        // The maximum cache count is the service's current speed score, fetched
                        // again on each call.
                        return ISimKitService.getInstance().getSpeedScore();
                    }

                    @Override
                    public boolean canPreload(PlayItem playItem) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{playItem}, this, changeQuickRedirect, false, 38265);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        // When a filter is set, it alone decides, and the SimPlayerConfig default
                        // is not consulted. Without a filter, the default rule applies.
                        if (SimKitConfigBuilder.this.playerOptions.filter != null) {
                            boolean allowed = SimKitConfigBuilder.this.playerOptions.filter.isAllowed(playItem);
                            return allowed;
                        }
                        return super.canPreload(playItem);
                    }

                    @Override
                    public PlayerSetting createRenderer(boolean isMultyResolution) {
                        // The boolean is packed as a Byte of 1 or 0 so it fits the proxy's Object
                        // argument array.
                        PatchProxyResult result = PatchProxy.proxy(
                                new Object[]{new Byte(isMultyResolution ? (byte) 1 : (byte) 0)},
                                this, changeQuickRedirect, false, 38264);
                        if (result.isSupported) {
                            return (PlayerSetting) result.result;
                        }
                        // The same PlayerSetting instance is returned whatever isMultyResolution
                        // holds.
                        return SimKitConfigBuilder.this.playerOptions.cacheSetting;
                    }

                    @Override
                    public boolean isPreloadable(PlayItem item) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 38262);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        // The decision is delegated to the VideoPreloader singleton, and the
                        // filter is not applied here.
                        return VideoPreloader.getInstance().isPreloadable(item);
                    }

                    @Override
                    public PlaySource createPlayer(String key, DubbingProvider dubbingProvider) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, dubbingProvider}, this, changeQuickRedirect, false, 38267);
                        if (result.isSupported) {
                            return (PlaySource) result.result;
                        }
                        // Player creation is delegated to the service's player factory, with the
                        // same key and dubbing provider passed through.
                        PlaySource source = ISimKitService.getInstance().getPlayerFactory().create(key, dubbingProvider);
                        return source;
                    }

                    @Override
                    public MediaModel2 createMediaSource(MediaModel2.PlayerConfigEntry entry,
                                                         boolean isMultyRsoultion, boolean onBind
                    ) {
                        // The two booleans are boxed as Byte 1 or 0, in parameter order after the
                        // entry, for the proxy call.
                        Object[] args = new Object[3];
                        args[0] = entry;
                        args[1] = new Byte(isMultyRsoultion ? (byte) 1 : (byte) 0);
                        args[2] = new Byte(onBind ? (byte) 1 : (byte) 0);
                        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 38263);
                        if (result.isSupported) {
                            return (MediaModel2) result.result;
                        }
                        // A model set through setModel is reused and mutated on every call, so all
                        // media sources share it. Without one, a new model is created on each
                        // call.
                        MediaModel2 model = SimKitConfigBuilder.this.playerOptions.model;
                        if (model == null) {
                            model = MediaModel2.create();
                        }
                        // Player options keyed by numeric option ids.
                        SparseIntArray config = model.getSettings();
                        // Key 15 gets 1 for TTPlayer and 0 for ExoPlayer.
                        config.put(15, SimKitConfigBuilder.this.playerType != PlayerType.ExoPlayer ? 1 : 0);
                        // Keys 3 and 2 are always written as 1000 and 1, whatever the builder
                        // state is.
                        config.put(3, 1000);
                        config.put(2, 1);
                        // With the default options, keys 61, 16 and 17 get 200, 0 and 0.
                        config.put(61, SimKitConfigBuilder.this.playerOptions.bufferMs);
                        config.put(16, SimKitConfigBuilder.this.playerOptions.minBitrate);
                        config.put(17, SimKitConfigBuilder.this.playerOptions.maxBitrate);
                        // Key 6 mirrors the enabled flag as 1 or 0.
                        config.put(6, SimKitConfigBuilder.this.enabled ? 1 : 0);
                        // Resolution values are applied only when both the config and its strategy
                        // exist. With the defaults this writes 1, 0 and 1 under keys 42, 45 and
                        // 66. It also sets resolution caching on, the sizes to 1440 and 720, and
                        // adaptive to false.
                        if (SimKitConfigBuilder.this.resolutionConfig != null && SimKitConfigBuilder.this.resolutionConfig.settings != null) {
                            config.put(42, 1);
                            config.put(45, SimKitConfigBuilder.this.resolutionConfig.bitrate);
                            config.put(66, SimKitConfigBuilder.this.resolutionConfig.scale);
                            model.resolutionCacheEnabled = SimKitConfigBuilder.this.resolutionConfig.cacheEnabled;
                            model.resolutionMaxSize = SimKitConfigBuilder.this.resolutionConfig.maxSize;
                            model.resolutionMinSize = SimKitConfigBuilder.this.resolutionConfig.minSize;
                            model.resolutionAdaptive = SimKitConfigBuilder.this.resolutionConfig.adaptive;
                        }
                        // Without a filter, the model keeps whatever filter it already had, which
                        // matters when a model from setModel is reused.
                        if (SimKitConfigBuilder.this.playerOptions.filter != null) {
                            model.filter = SimKitConfigBuilder.this.playerOptions.filter;
                        }
                        // The same settings array is set back on the model, followed by the entry
                        // and the application context from AppContextHolder.
                        model.setSettings(config);
                        model.setConfigEntry(entry);
                        model.setContext(AppContextHolder.getContext());
                        return model;
                    }

                    @Override
                    public void initWithConfig(Context context, String key, JSONObject configData) {
                        // A patched call returns without reporting, since a void method has no
                        // result to hand back.
                        if (PatchProxy.proxy(new Object[]{context, key, configData}, this, changeQuickRedirect, false, 38260).isSupported) {
                            return;
                        }
                        // Without a reporter, the context, key and config data are dropped.
                        if (SimKitConfigBuilder.this.reporter != null)
                            SimKitConfigBuilder.this.reporter.report(context, key, configData);
                    }
                };

                return iSimPlayerConfig;
            }

            @Override
            public IPlayerExperiment getPlayerExperiment() {
                PatchProxyResult outerResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38279);
                if (outerResult.isSupported) {
                    return (IPlayerExperiment) outerResult.result;
                }
                // A new PlayerExperimentImpl subclass is created on each call, and only the speed
                // ratio is overridden.
                IPlayerExperiment iPlayerExperiment = new PlayerExperimentImpl() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public float getSpeedRatio() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38259);
                        if (result.isSupported) {
                            return (Float) result.result;
                        }
                        return SimKitConfigBuilder.this.playerOptions.gain;
                    }
                };

                return iPlayerExperiment;
            }

            @Override
            public IPreloaderExperiment getPreloaderExperiment() {
                PatchProxyResult outerResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38281);
                if (outerResult.isSupported) {
                    return (IPreloaderExperiment) outerResult.result;
                }

                IPreloaderExperiment iPreloaderExperiment = new PreloaderExperiment() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public int getEnabled() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38269);
                        if (result.isSupported) {
                            return (Integer) result.result;
                        }
                        // Returns 1 or 0 from this builder's enabled flag, not from the preload
                        // flag below.
                        return SimKitConfigBuilder.this.enabled ? 1 : 0;
                    }

                    @Override
                    public VideoPreloader.LoaderType getLoaderType() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38268);
                        if (result.isSupported) {
                            return (VideoPreloader.LoaderType) result.result;
                        }
                        // ExoPlayer maps to the VideoCache loader and TTPlayer to MediaLoader.
                        VideoPreloader.LoaderType loaderType = SimKitConfigBuilder.this.playerType == PlayerType.ExoPlayer
                                ? VideoPreloader.LoaderType.VideoCache : VideoPreloader.LoaderType.MediaLoader;
                        return loaderType;
                    }

                    @Override
                    public PreloadParams getPreloadParams() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38270);
                        if (result.isSupported) {
                            return (PreloadParams) result.result;
                        }

                        // Builds new params on each call. Only debugMode is copied from the app
                        // config builder, and every other field keeps its PreloadParams default.
                        PreloadParams params = new PreloadParams();
                        params.debugMode = SimKitConfigBuilder.this.appConfigBuilder.debugMode;
                        return params;
                    }

                    @Override
                    public int getPreloadEnabled() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38271);
                        if (result.isSupported) {
                            return (Integer) result.result;
                        }
                        // Returns 0 by default, because preloadEnabled starts false.
                        return SimKitConfigBuilder.this.preloadConfig.preloadEnabled ? 1 : 0;
                    }
                };

                return iPreloaderExperiment;
            }

            @Override
            public IVideoPreloadConfig getVideoPreloadConfig() {
                PatchProxyResult outerResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38277);
                if (outerResult.isSupported) {
                    return (IVideoPreloadConfig) outerResult.result;
                }
                // Calling getPreloaderExperiment here builds a separate preloader experiment for
                // each new VideoPreloadConfig.
                IVideoPreloadConfig iVideoPreloadConfig = new VideoPreloadConfig(getPreloaderExperiment()) {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean isAutoPreload() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38273);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        return super.isAutoPreload();
                    }

                    @Override
                    public boolean isPreloadLogging() {
                        // Always returns true, and this method skips the patch proxy.
                        return true;
                    }

                    @Override
                    public PreloadStrategy getPreloadDelegate() {
                        PatchProxyResult delegateResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38274);
                        if (delegateResult.isSupported) {
                            return (PreloadStrategy) delegateResult.result;
                        }
                        // A new strategy object is created on each getPreloadDelegate call.
                        PreloadStrategy strategy = new PreloadStrategy() {

                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public List<PreloadStrategy.StrategyConfig> getStrategies() {
                                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38272);
                                if (result.isSupported) {
                                    return (List<PreloadStrategy.StrategyConfig>) result.result;
                                }
                                // The list always holds exactly one entry, rebuilt from
                                // preloadConfig on every call, so edits to preloadConfig apply to
                                // the next query.
                                ArrayList<PreloadStrategy.StrategyConfig> configs = new ArrayList<>();
                                configs.add(SimKitConfigBuilder.this.preloadConfig.build());
                                return configs;
                            }
                        };

                        return strategy;
                    }
                };

                return iVideoPreloadConfig;
            }

            @Override
            public PlayerGlobalConfig getPlayerGlobalConfig() {
                PatchProxyResult outerResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38280);
                if (outerResult.isSupported) {
                    return (PlayerGlobalConfig) outerResult.result;
                }
                PlayerGlobalConfig playerGlobalConfig = new PlayerGlobalConfigImpl() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public int getPlayerMode() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38258);
                        if (result.isSupported) {
                            return (Integer) result.result;
                        }
                        // ExoPlayer maps to mode 0 and TTPlayer to mode 2.
                        return SimKitConfigBuilder.this.playerType == PlayerType.ExoPlayer ? 0 : 2;
                    }

                    @Override
                    public boolean isPlayerServiceEnabled() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38257);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        // The simulated player service is asked on each call, so its current state
                        // is reported.
                        return ISimPlayerService.get().isEnabled();
                    }

                    @Override
                    public boolean isPlaybackEnabled() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38255);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        // Defaults to true, from PlaybackConfig.
                        return SimKitConfigBuilder.this.playbackConfig.enabled;
                    }
                };

                return playerGlobalConfig;
            }

            @Override
            public IALog getAlogConfig() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38275);
                if (result.isSupported) {
                    return (IALog) result.result;
                }
                // When a reporter is set, it serves directly as the logger; otherwise each call
                // gets a new NoOpLogger.
                IALog iALog = SimKitConfigBuilder.this.reporter == null ? new NoOpLogger() : SimKitConfigBuilder.this.reporter;
                return iALog;
            }

            @Override
            public IMonitor getMonitorConfig() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38282);
                if (result.isSupported) {
                    return (IMonitor) result.result;
                }

                // The same fallback rule applies: the reporter is cast to IMonitor when present,
                // and a new NoOpMonitor is returned when absent.
                IMonitor iMonitor = SimKitConfigBuilder.this.reporter == null ? new NoOpMonitor() : (IMonitor) SimKitConfigBuilder.this.reporter;
                return iMonitor;
            }

            @Override
            public IEvent getEventConfig() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38278);
                if (result.isSupported) {
                    return (IEvent) result.result;
                }
                // Events follow the same pattern: the reporter cast to IEvent, or a new
                // NoOpEventReporter when there is no reporter.
                IEvent iEvent = SimKitConfigBuilder.this.reporter == null ? new NoOpEventReporter() : (IEvent) reporter;
                return iEvent;
            }
        };

        return config;
    }

}
