/*
 * Drives an inner player controller from player configs. prepareVideo builds a media model in one
 * of three ways (by video id, by serialized video model, or by play item), attaches a playback
 * session, copies the config onto the model and hands it to the inner player. playVideo builds a
 * model from a serialized video model or a play item for direct playback. It also records a cached
 * session, which the next prepareVideo takes over once when the source ids match. Subclasses
 * supply the model builders, the data source, the source wrapper and the playability checks. Most
 * public methods first offer the call to a hot-fix proxy and skip their own body when the proxy
 * reports the call as handled.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import android.text.TextUtils;
import android.view.Surface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerController;
import com.ss.android.ugc.aweme.player.sdk.api.ProgressListener;
import com.ss.android.ugc.aweme.player.sdk.model.DubbingProvider;
import com.ss.android.ugc.aweme.video.PlayMode;
import com.ss.android.ugc.aweme.video.PlayerConfig;
import com.ss.android.ugc.aweme.video.VideoSource;
import com.ss.android.ugc.aweme.video.config.PlayerConfigManager;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;
import com.ss.android.ugc.playerkit.cache.PlayerCache;
import com.ss.android.ugc.playerkit.exp.ExperimentHelper;
import com.ss.android.ugc.playerkit.model.MediaSource;
import com.ss.android.ugc.playerkit.model.VideoModelInfo;
import com.ss.android.ugc.playerkit.session.Session;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.AppContextHolder;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractSimPlayer implements PlayerApi {

    /**
     * Static hook passed to every proxy call below; when the proxy reports a call as supported,
     * the method returns before doing its own work.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Cleared at the start of each prepareVideo and set again on the id and model paths;
     * resumePlay prefers its source id over the play item's.
     */
    public VideoModelInfo videoModel;
    /**
     * Play item of the last prepared item: the model path stores the source's play address here,
     * the fallback path stores the chosen play item.
     */
    public PlayItem source;
    public SourceWrapper sourceWrapper;
    public DubbingProvider playInfo;
    public PlayerController innerPlayer;
    public ExtendedPlayListener playerConfig;
    public ProgressListener playerCallback;
    /**
     * Gates pre-rendering: builders get preRender only when this is true and the config does not
     * ask to render the first frame.
     */
    public boolean enabled = true;
    /**
     * Session of the item last prepared, either obtained fresh or taken over from cachedSession.
     */
    public Session currentSession;
    /**
     * Session opened by playVideo for its model; prepareVideo takes it over, and clears this
     * field, when its model has the same source id.
     */
    public Session cachedSession;
    /**
     * Keeps the playback speed across items when sharedStateEnabled is set; see applyVideoConfig.
     */
    public SharedState sharedState = new SharedState();
    /**
     * Model handed over by the last prepareVideo that got past play-item selection; null when that
     * call could not build a model.
     */
    public MediaSource currentModel;

    public PlayerCore stateHolder;
    public PlayerConfigHolder playerCommands;
    public PlaybackFlags playbackController;
    public boolean sharedStateEnabled;
    public PlayerEventForwarder uiCallbacks;
    public ListenerHelper listenerHelper;
    public IMonitor monitor;

    /**
     * innerPlayer must be assigned first because every following step configures it.
     * buildPlayerInfo and createDataSource are abstract and run here, before any subclass field
     * initializers or constructor body, so implementations must not rely on subclass state. A null
     * simConfig passes false to buildPlayerInfo. uiCallbacks is built after stateHolder and
     * playerCommands because it takes both.
     */
    public AbstractSimPlayer(
            PlayerController player,
            boolean sharedStateEnabled,
            SimConfig simConfig
    ) {
        this.innerPlayer = player;
        innerPlayer.setExtendedListener(new PlayerEventAdapter());
        innerPlayer.setCacheProvider(PlayerCache::popCacheJson);
        innerPlayer.setProvider(buildPlayerInfo(simConfig != null ? simConfig.enabled : false));
        playerCallback = new PlayerCallback();
        innerPlayer.setProgressListener(playerCallback);
        stateHolder = createDataSource();
        playerCommands = new PlayerConfigHolder(innerPlayer);
        playbackController = new PlayerSettingsAdapter(innerPlayer);
        this.sharedStateEnabled = sharedStateEnabled;
        listenerHelper = new ListenerHelper();
        uiCallbacks = new PlayerEventForwarder(stateHolder, playerCommands);
        // The network listener obtained here is also passed to setVideoModel in playModel.
        playerConfig = PlayerConfigManager.getInstance().getSimPlayerConfig().getNetworkProvider();
        innerPlayer.setExtendedListener(playerConfig);
    }

    @Override
    public PlayerCore getStateHolder() {
        return stateHolder;
    }

    @Override
    public PlayerCommands getPlayerCommands() {
        return playerCommands;
    }

    public abstract VideoSource buildPlayerInfo(boolean enableOpt);

    @Override
    public PlaybackFlags getPlaybackController() {
        return playbackController;
    }

    public abstract SourceWrapper createSource(com.ss.android.ugc.playerkit.simapicommon.model.MediaSource source);

    public abstract SimPlayerAdapter createDataSource();

    @Override
    public void setMonitor(IMonitor monitor) {
        // A null monitor is stored and logged. A non-null one is wrapped and added as a play
        // listener on each call, and earlier ones are not removed here.
        if (PatchProxy.proxy(new Object[]{monitor}, this, quickRedirect, false, 41506).isSupported) {
            return;
        }

        this.monitor = monitor;
        if (monitor == null) {
            AppContextHolder.getALog().logTagged("SimPlayer", "setMonitor null");
        } else {
            if (innerPlayer != null) {
                innerPlayer.addPlayListener(MonitorAdapter.create(monitor));
            }
        }
    }

    /**
     * A null result makes playVideo and prepareVideo stop without handing anything to the inner
     * player.
     */
    public abstract MediaSource buildModel(VideoPlayRequest request);

    /**
     * Checked first by prepareVideo; when true and the source has a video id, the id path wins
     * over the model path.
     */
    public abstract boolean canPlayById();

    /**
     * Second choice in prepareVideo, taken only when the source has a serialized video model and
     * config.transparent is set.
     */
    public abstract boolean canPlayByModel();

    /**
     * When this is false, playVideo does nothing.
     */
    public abstract boolean isPlayable();

    /**
     * Copies the bytevc1 decision from the bit-rate hit for the model's source id onto the model.
     * A null model, a missing hit or a mode of zero or less leaves the builder's value. For
     * example, mode 2 with play false changes nothing, while mode 1 overwrites the flag for both
     * callers.
     */
    private void applyBytevc1Flag(boolean play, MediaSource model) {
        if (PatchProxy.proxy(new Object[]{new Byte(play ? (byte) 1 : (byte) 0), model}, this, quickRedirect, false, 41503).isSupported) {
            return;
        }
        // Mode 1 applies on both paths, mode 2 only when preparing, mode 3 only when playing a model directly
        int bytevcMode = ExperimentHelper.instance.getBytevc1Mode();
        if (bytevcMode > 0 && model != null) {
            BitRateHit bitRateHit = SessionManager.getInstance().getBitRateHit(model.sourceId);
            if (bitRateHit == null) {
                return;
            }
            if (play && (bytevcMode == 1 || bytevcMode == 2)) {
                // isBytevc1 returns a number, and any value other than 1 sets the flag to false.
                model.bytevc1 = bitRateHit.isBytevc1() == 1;
            }
            if (!play && (bytevcMode == 1 || bytevcMode == 3)) {
                model.bytevc1 = bitRateHit.isBytevc1() == 1;
            }
        }
    }

    /**
     * Direct-play path: applies the bytevc1 flag in its non-prepare mode, then passes the model to
     * the inner player together with the network listener from the constructor.
     */
    public void playModel(MediaSource model) {
        if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 41517).isSupported) {
            return;
        }
        applyBytevc1Flag(false, model);
        innerPlayer.setVideoModel(model, playerConfig);
    }

    @Override
    public void pausePlay() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41507).isSupported) {
            return;
        }
        innerPlayer.prepare();
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41514).isSupported) {
            return;
        }
        innerPlayer.resume();
        innerPlayer.addPlayListener((OnUIPlayListener) null);
        uiCallbacks = null;
    }

    @Override
    public void resumePlay() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41523).isSupported) {
            return;
        }
        AppContextHolder.getALog().logTagged("SimPlayer", "resumePlay aid:" + (source != null ? source.getSourceId() : "null"));
        // The id from the prepared video model takes precedence over the play item's id.
        if (videoModel != null && !TextUtils.isEmpty(videoModel.sourceId)) {
            innerPlayer.setUrl(videoModel.sourceId);
        } else if (source != null && !innerPlayer.removePlayListener((OnUIPlayListener) null)) {
            innerPlayer.setUrl(source.getSourceId());
        } else if (currentModel != null) {
            innerPlayer.recycle();
        }
    }

    @Override
    public void setVolume(float volume) {
        if (PatchProxy.proxy(new Object[]{new Float(volume)}, this, quickRedirect, false, 41519).isSupported) {
            return;
        }
        innerPlayer.setVolume(volume);
    }

    @Override
    public void seekTo(float percent) {
        // percent is on a 0 to 100 scale: a duration of 60000 and a percent of 25 give 60000 * 25
        // / 100 = 15000, and the cast drops any fraction. Unlike its neighbours, this method does
        // not go through the hot-fix proxy.
        innerPlayer.seekTo((int) (innerPlayer.getDuration() * percent / 100));
    }

    @Override
    public void playVideo(PlayerConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, quickRedirect, false, 41499).isSupported) {
            return;
        }
        // Both checks run before any model is built, so an unplayable player or a config without a
        // source leaves the sessions and the inner player untouched.
        if (!isPlayable()) {
            return;
        }

        if (config.source == null) {
            return;
        }

        // A missing play mode falls back to Normal, and holdFrame is written into whichever mode
        // is used before the builders read it.
        PlayMode playMode = config.playMode != null ? config.playMode : PlayMode.Normal;
        playMode.setLoop(config.holdFrame);

        MediaSource model;
        // A serialized video model takes the buildModel route with preloading on; otherwise a play
        // item is built from the source and turned into a model.
        if (!TextUtils.isEmpty(config.source.getVideoModelStr())) {
            VideoPlayRequest request = new VideoPlayRequest();
            request.setVideoModel(config.source)
                    .setLoopEnabled(config.autoStart)
                    .setPreloadEnabled(true)
                    .setPriority(config.maxCacheSize)
                    .setSceneId(config.playUrl)
                    .setCacheKey(config.backupUrl)
                    .setPreRender(enabled && !config.renderFirstFrame)
                    .setPlayerOptions(playMode)
                    .setPlayerConfig(config);
            model = buildModel(request);
        } else {
            model = SimMediaFactory.createFromPlayItem(SimMediaFactory.createPlayItem(config.source), config.autoStart, true, false, false, config.hasCover, config.maxCacheSize, config.useHevc, config.playUrl, config.backupUrl, config.mirror, enabled && !config.renderFirstFrame, config.ready, playMode, config);
        }
        if (model == null) {
            return;
        }
        model.preRenderListener = config.preRenderListener;
        model.surface = config.surface;
        // This path always marks the model as pre-render, whatever the builders set.
        model.isPreRender = true;
        // A session is obtained only when the source id differs from the cached one, so repeated
        // calls for the same item keep one session. Its bytevc1 is copied before playModel applies
        // the experiment flag, so it records the builder's value.
        if (cachedSession == null || !TextUtils.equals(cachedSession.sourceId, model.sourceId)) {
            cachedSession = SessionManager.getInstance().obtainSession(model.sessionKey);
            if (cachedSession != null) {
                cachedSession.sourceId = model.sourceId;
                cachedSession.bytevc1 = model.bytevc1;
            }
        }

        // The config fields go on before playModel hands the model over; the bytevc1 flag is
        // applied inside playModel, after them.
        applyVideoConfig(config, model);
        model.logEnabled = config.logEnabled;
        playModel(model);
    }

    /**
     * Shared by playVideo and prepareVideo to copy per-play settings from the config onto the
     * model. With sharedStateEnabled the speed is sticky: after a call with speedChanged and speed
     * 1.5, a later call with speedChanged false and speed 1.0 still gets 1.5. Without it, each
     * config's speed is used as is.
     */
    private void applyVideoConfig(PlayerConfig config, MediaSource model) {
        if (PatchProxy.proxy(new Object[]{config, model}, this, quickRedirect, false, 41516).isSupported) {
            return;
        }
        if (sharedStateEnabled) {
            if (config.speedChanged) {
                sharedState.speed = config.speed;
            }
            model.speed = sharedState.speed;
        } else {
            model.speed = config.speed;
        }
        model.timeoutMs = config.timeoutMs;
        model.retryCount = config.retryCount;
        model.reuseSurface = config.reuseSurface;
        model.looping = config.looping;
        model.seekPosition = config.seekPosition;
        model.positionMapper = config.positionMapper;
        model.surfaces = (List<Surface>) config.surfaces;
        model.lowLatency = config.lowLatency;
        model.preload = config.preload;
        model.muted = config.muted;
        // Size and the info applied below come from the source only when it exists; otherwise the
        // model keeps what the builder set.
        if (config.source != null) {
            model.width = config.source.getWidth();
            model.height = config.source.getHeight();
        }
        model.abrEnabled = config.abrEnabled;
        model.enableReuse = config.enableReuse;
        model.renderOnStart = config.renderOnStart;
        model.hardwareDecode = config.hardwareDecode;
        model.fullScreen = config.fullScreen;
        model.keepAlive = config.keepAlive;
        model.prepareOnCreate = config.prepareOnCreate;
        model.bufferSize = config.bufferSize;
        model.cacheKey = config.cacheKey;
        model.decodeMode = config.decodeMode;
        model.playOption = config.v2DecodeMode;
        model.scaleType = config.firstFrameMode;
        SimMediaFactory.applyPlugins(model, config.plugins);
        if (config.source != null) {
            SimMediaFactory.applyClaInfo(model, config.source.getClaInfo());
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (PatchProxy.proxy(new Object[]{surface}, this, quickRedirect, false, 41501).isSupported) {
            return;
        }
        innerPlayer.setSurface(surface);
    }

    @Override
    public void setPlayListener(OnUIPlayListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, quickRedirect, false, 41502).isSupported) {
            return;
        }
        // Each call replaces the wrapped listener on the single forwarder, then registers that
        // forwarder with the inner player.
        uiCallbacks.wrappedListener = listenerHelper.wrap(listener);
        innerPlayer.addPlayListener(uiCallbacks);
    }

    @Override
    public void prepareVideo(PlayerConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, quickRedirect, false, 41508).isSupported) {
            return;
        }
        // Cleared up front so that values from the previous item never survive a path that does
        // not set them.
        videoModel = null;
        playInfo = null;
        sourceWrapper = null;
        com.ss.android.ugc.playerkit.simapicommon.model.MediaSource source = config.source;
        PlayMode playMode = config.playMode != null ? config.playMode : PlayMode.Normal;
        playMode.setLoop(config.holdFrame);
        MediaSource model;
        // The three paths are tried in order: video id, then serialized video model (only with
        // config.transparent), then play item.
        if (canPlayById() && source != null && !TextUtils.isEmpty(source.getVideoId())) {
            model = SimMediaFactory.createFromVideoId(source, config.autoStart, config.showCover, playMode, config.maxCacheSize, config.backupUrl, config.soundEnabled, config.loader, config.mirror, enabled && !config.renderFirstFrame);
            if (model != null) {
                videoModel = model.videoModelInfo;
                // The id path always obtains a session from the manager and never consults
                // cachedSession.
                currentSession = SessionManager.getInstance().obtainSession(model.sessionKey);
                if (currentSession != null) {
                    currentSession.sourceId = model.sourceId;
                    currentSession.bytevc1 = model.bytevc1;
                }
            }
        } else if (canPlayByModel() && source != null && !TextUtils.isEmpty(source.getVideoModelStr()) && config.transparent) {
            VideoPlayRequest request = new VideoPlayRequest();
            request.setVideoModel(source)
                    .setLoopEnabled(config.autoStart)
                    .setPreloadEnabled(false)
                    .setPriority(config.maxCacheSize)
                    .setSceneId(config.playUrl)
                    .setCacheKey(config.backupUrl)
                    .setPreRender(enabled && !config.renderFirstFrame)
                    .setPlayerOptions(playMode)
                    .setPlayerConfig(config);
            model = buildModel(request);
            if (model != null) {
                videoModel = model.videoModelInfo;
                playInfo = videoModel.dubbingProvider;
                this.source = source.getPlayAddr();
                // A session left by playVideo for the same source id is taken over once and the
                // cache is cleared, so it is not reused for a later item.
                if (cachedSession != null && TextUtils.equals(cachedSession.sourceId, model.sourceId)) {
                    currentSession = cachedSession;
                    cachedSession = null;
                } else {
                    currentSession = SessionManager.getInstance().obtainSession(model.sessionKey);
                    if (currentSession != null) {
                        currentSession.sourceId = model.sourceId;
                        currentSession.bytevc1 = model.bytevc1;
                    }
                }

                if (currentSession != null) {
                    currentSession.urlModel = source.getPlayAddr();
                }
            }
        } else {
            // An explicit play item from the config wins; one is built from the source only when
            // the config has none.
            PlayItem playerSource = config.player;
            if (source != null) {
                sourceWrapper = createSource(source);
                if (playerSource == null) {
                    playerSource = SimMediaFactory.createPlayItem(source);
                }

            }
            if (playerSource == null) {
                // Returning here skips the end of the method, so currentModel keeps its previous
                // value.
                return;
            }
            this.source = playerSource;

            model = SimMediaFactory.createFromPlayItem(playerSource, config.autoStart, false, config.released, config.showCover,
                    config.hasCover, config.maxCacheSize, config.useHevc, config.playUrl, config.backupUrl,
                    config.mirror, enabled
                            && !config.renderFirstFrame, config.ready, playMode, config);
            if (model != null) {
                if (cachedSession != null && TextUtils.equals(cachedSession.sourceId, model.sourceId)) {
                    currentSession = cachedSession;
                    cachedSession = null;
                } else {
                    // This path keys a new session by the play item's URI rather than by the
                    // model's session key.
                    currentSession = SessionManager.getInstance().obtainSession(playerSource.getUri());
                    if (currentSession != null) {
                        currentSession.sourceId = model.sourceId;
                        currentSession.bytevc1 = model.bytevc1;
                    }
                }
            }

            if (model != null && currentSession != null) {
                currentSession.urlModel = playerSource;
            }
        }
        if (model != null) {
            applyVideoConfig(config, model);
            if (playerCallback != null) {
                // Stamps the prepare start time into the extras kept for this source id; a JSON
                // error is printed and otherwise ignored.
                JSONObject extras = playerCallback.getExtras(model.sourceId);
                if (extras != null) {
                    try {
                        extras.put("simplayer_prepare_begin", System.currentTimeMillis());
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
            // The forwarder's extras are replaced only when the config brings new ones.
            if (config.extras != null) {
                uiCallbacks.extraParams = config.extras;
            }
            model.logEnabled = config != null ? config.logEnabled : false;
            model.smoothSeek = config != null ? config.smoothSeek : true;
            // Applied after the session has captured bytevc1 and after the config fields, right
            // before the model goes to the inner player; onPrepare follows the hand-off.
            applyBytevc1Flag(true, model);
            innerPlayer.setVideoModel(model);
            SessionManager.getInstance().onPrepare(model.sessionKey);
        }
        // Null when the chosen path could not build a model.
        currentModel = model;
    }

    @Override
    public void setSurfaceMode(Surface surface, boolean transparent) {
        if (PatchProxy.proxy(new Object[]{surface, new Byte(transparent ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 41524).isSupported) {
            return;
        }
        // A transparent surface is cleared on the inner player instead of being set.
        if (transparent) {
            innerPlayer.clearSurface(surface);
        } else {
            innerPlayer.setSurface(surface);
        }
    }
}
