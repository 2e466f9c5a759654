/*
 * AccelerateConfig keeps one current Player at a time, plus the settings that outlive it. Volume,
 * looping, mute, surfaces, callbacks and options are stored in fields, so each player made in
 * setVideoModel or setUrl gets them applied. Every player event arrives through playListener,
 * which reads the current model for the source id and tracking flag before passing the event to
 * each OnUIPlayListener. releasePlayer is the only place a player is freed. release also drops the
 * model, while recycle keeps it so setup can replay it. With no player, commands do nothing and
 * getters return 0, -1, null or false.
 */
package com.ss.android.ugc.aweme.player.sdk.accelerate;

import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.JsonEventListener;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.Player;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerConfig;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerController;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerEventListener;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerProvider;
import com.ss.android.ugc.aweme.player.sdk.api.ProgressListener;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.playerkit.api.EventCallback;
import com.ss.android.ugc.playerkit.api.Mapper;
import com.ss.android.ugc.playerkit.model.FrameInfo;
import com.ss.android.ugc.playerkit.model.MediaModel2;
import com.ss.android.ugc.playerkit.model.MediaSource;
import com.ss.android.ugc.playerkit.model.PlayError;
import com.ss.android.ugc.playerkit.model.PlayerStatus;
import com.ss.engine.DataLoaderManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The controller a sim player drives. Each model it is given is played on a new player from its
 * provider, made with the renderer setting it was made with; what the player does is told to the
 * play listeners under the model's source id. A model whose config asks for auto play starts as
 * soon as it is prepared.
 */
public class AccelerateConfig implements PlayerController {
    public final PlayerSetting setting;
    /**
     * A copy-on-write list lets a listener add or remove listeners from inside a callback; the
     * loops below walk a snapshot taken when they begin.
     */
    public final List<OnUIPlayListener> listeners = new CopyOnWriteArrayList<>();
    public PlayerProvider provider;
    public Mapper<String, String> cacheProvider;
    public ExtendedPlayListener extendedListener;
    public ProgressListener progressListener;
    public JsonEventListener jsonListener;
    public EventCallback eventCallback;
    public PlayerEventListener eventListener;
    public PlayerConfig options;
    public Player player;
    public MediaSource model;
    public Surface surface;
    public SurfaceHolder surfaceHolder;
    /**
     * Volumes start at full and are kept here, so a player made later gets the last values set,
     * not the player's own default.
     */
    public float leftVolume = 1.0f;
    public float rightVolume = 1.0f;
    public boolean looping;
    public boolean muted;
    /**
     * Set on the first onFirstFrame for a model and cleared in setVideoModel. Listeners therefore
     * hear of the first frame once per model, even if the player reports it again after a seek or
     * loop.
     */
    private boolean firstFrameShown;

    public AccelerateConfig(PlayerSetting setting) {
        this.setting = setting;
    }

    /**
     * Null when there is no model, for example after release or before the first setVideoModel.
     */
    private String sourceId() {
        return model != null ? model.sourceId : null;
    }

    /**
     * A new status object is built for each event. It carries only whether the model has event
     * logging on, and is false with no model.
     */
    private PlayerStatus status() {
        PlayerStatus status = new PlayerStatus();
        status.sdkEventTrackingEnabled = model != null && model.logEnabled;
        return status;
    }

    /** Tells the listeners of the current source what its player does. */
    private final Player.PlayListener playListener = new Player.PlayListener() {
        @Override
        public void onPrepared() {
            // Listeners hear of the prepare even with no model. The seek, callback and auto-play
            // steps after it need one, and all use this same captured model.
            MediaSource current = model;
            for (OnUIPlayListener listener : listeners) {
                listener.onPreparePlay(sourceId(), status());
            }
            if (current == null) {
                return;
            }
            // A seek position of 0 or less plays from the start. The long position is cast to int
            // because seekTo takes an int.
            if (current.seekPosition > 0) {
                player.seekTo((int) current.seekPosition);
            }
            if (current.onPrepared != null) {
                current.onPrepared.run();
            }
            // A model with no play config starts at once. With a config, it starts only if
            // autoPlay is true; otherwise the caller must call start.
            if (current.playConfig == null || current.playConfig.autoPlay) {
                player.start();
            }
        }

        @Override
        public void onCustomEvent(int what, int extra, Object obj) {
            // obj goes in through String.valueOf, so a null obj arrives as the text "null" rather
            // than a missing key.
            JSONObject json = new JSONObject();
            try {
                json.put("extra", extra);
                json.put("value", String.valueOf(obj));
            } catch (JSONException ignored) {
                // Only an int and a string go in, which JSONObject always takes.
            }
            for (OnUIPlayListener listener : listeners) {
                listener.onPlayerInternalEvent(sourceId(), what, json);
            }
        }

        @Override
        public void onProgress(long position) {
            // The duration is read once per progress tick and is 0 when there is no player.
            long duration = getDuration();
            for (OnUIPlayListener listener : listeners) {
                listener.onPlayProgressChange(sourceId(), position, duration);
            }
            if (progressListener != null) {
                progressListener.onPlayProgress(position);
            }
        }

        @Override
        public void onBufferUpdate(long position, int percent) {
            for (OnUIPlayListener listener : listeners) {
                listener.onBufferedPercent(sourceId(), getDuration(), percent);
            }
        }

        @Override
        public void onBitrateChanged(PlaySource playSource, int bitrate) {
            for (OnUIPlayListener listener : listeners) {
                listener.onVideoBitrateChanged(sourceId(), playSource, bitrate);
            }
        }

        @Override
        public void onLoadingChanged(boolean loading) {
            for (OnUIPlayListener listener : listeners) {
                listener.onBuffering(sourceId(), loading, status());
            }
        }

        @Override
        public void onStart() {
            for (OnUIPlayListener listener : listeners) {
                listener.onPlaying(sourceId(), status());
            }
        }

        @Override
        public void onFirstFrame() {
            if (firstFrameShown) {
                return;
            }
            firstFrameShown = true;
            FrameInfo frameInfo = new FrameInfo();
            frameInfo.id = sourceId();
            frameInfo.bytevc1 = model != null && model.bytevc1;
            // True when a surface or a holder is set on the controller. It does not check what the
            // player actually drew.
            frameInfo.renderDisplayed = surface != null || surfaceHolder != null;
            // State 0 is reported when there is no player.
            frameInfo.engineState = player != null ? player.getStatus().state : 0;
            frameInfo.playerSdkEventTrackingEnabled = model != null && model.logEnabled;
            for (OnUIPlayListener listener : listeners) {
                listener.onRenderFirstFrame(sourceId(), frameInfo);
            }
        }

        @Override
        public void onPause() {
            for (OnUIPlayListener listener : listeners) {
                listener.onPausePlay(sourceId(), status());
            }
        }

        @Override
        public void onStop() {
            for (OnUIPlayListener listener : listeners) {
                listener.onPlayStop(sourceId(), new JSONObject(), status());
            }
        }

        @Override
        public void onSeekComplete() {
            for (OnUIPlayListener listener : listeners) {
                listener.onSeekEnd(sourceId(), true);
            }
        }

        @Override
        public void onCompletion() {
            for (OnUIPlayListener listener : listeners) {
                listener.onPlayCompleted(sourceId());
            }
        }

        @Override
        public void onError() {
            PlayError error = new PlayError();
            // -1 marks a failure with no player, as when setVideoModel got none from the provider.
            error.errorCode = player != null ? player.getStatus().errorCode : -1;
            String key = model != null ? model.uri : null;
            // The cache provider maps the model's uri to a message. With no provider, no uri or no
            // mapping, the message falls back to "play failed".
            String cached = cacheProvider != null && key != null ? cacheProvider.apply(key) : null;
            error.errorMessage = cached != null ? cached : "play failed";
            error.surfaceValid = surface != null && surface.isValid();
            error.surfaceAttached = surface != null || surfaceHolder != null;
            for (OnUIPlayListener listener : listeners) {
                listener.onPlayFailed(sourceId(), error, status());
            }
        }
    };

    @Override
    public float getParam(int key) {
        // -1 tells the caller there is no player to ask.
        return player != null ? player.getParam(key) : -1;
    }

    @Override
    public void prepare() {
        if (player != null) {
            player.prepare();
        }
    }

    @Override
    public void setVolume(float volume) {
        // One volume is used for both channels, so setVolume(0.5f) is the same as setVolume(0.5f,
        // 0.5f).
        setVolume(volume, volume);
    }

    @Override
    public void setVolume(float left, float right) {
        // The values are stored before the player check, so a volume set while no player exists
        // still applies to the next one.
        leftVolume = left;
        rightVolume = right;
        if (player != null) {
            player.setVolume(left, right);
        }
    }

    @Override
    public void setSurfaceSize(int width, int height) {
        if (player != null) {
            player.setSurfaceSize(width, height);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        if (player != null) {
            player.setSurfaceHolder(surfaceHolder);
        }
    }

    @Override
    public void addPlayListener(OnUIPlayListener onUIPlayListener) {
        // Null and repeat listeners are ignored, so a listener added twice still hears each event
        // once.
        if (onUIPlayListener != null && !listeners.contains(onUIPlayListener)) {
            listeners.add(onUIPlayListener);
        }
    }

    @Override
    public boolean removePlayListener(OnUIPlayListener onUIPlayListener) {
        // Returns false if the listener was never added.
        return listeners.remove(onUIPlayListener);
    }

    @Override
    public void setCallback(PlayerEventListener playerEventListener) {
        this.eventListener = playerEventListener;
    }

    @Override
    public void setExtendedListener(ExtendedPlayListener extendedPlayListener) {
        this.extendedListener = extendedPlayListener;
    }

    @Override
    public void setOptions(PlayerConfig playerConfig) {
        this.options = playerConfig;
    }

    @Override
    public void setJsonListener(JsonEventListener jsonEventListener) {
        this.jsonListener = jsonEventListener;
    }

    @Override
    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void setProvider(PlayerProvider playerProvider) {
        this.provider = playerProvider;
    }

    @Override
    public void setCacheProvider(Mapper<String, String> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    @Override
    public void setEventCallback(EventCallback eventCallback) {
        this.eventCallback = eventCallback;
        // Applied to the current player now; setVideoModel and setUrl apply it to each new player.
        if (player != null) {
            player.setEventCallback(eventCallback);
        }
    }

    /** Drops the current player and plays the model on a new one, once it is prepared. */
    @Override
    public void setVideoModel(MediaSource mediaSource) {
        // The old player is released while model still points at the old source, so onPlayRelease
        // carries the old source id.
        releasePlayer();
        model = mediaSource;
        firstFrameShown = false;
        if (mediaSource == null) {
            return;
        }
        // A model with no player type is played on the TT entry.
        MediaModel2.PlayerConfigEntry entry = mediaSource.playerType != null ? mediaSource.playerType : MediaModel2.PlayerConfigEntry.TT;
        player = provider != null ? provider.createPlayer(entry) : null;
        // No provider, or a provider that returns no player, is reported through onError with
        // error code -1, under the new model's source id.
        if (player == null) {
            playListener.onError();
            return;
        }
        player.setPlayListener(playListener);
        player.setEventCallback(eventCallback);
        // Surface order: first the model's surface list if it is non-empty, then the model's own
        // surface, then the controller's surface, and last the holder. For example, a model with
        // no surfaces on a controller holding surface S plays on S.
        if (mediaSource.surfaces != null && !mediaSource.surfaces.isEmpty()) {
            player.setSurfaces(mediaSource.surfaces);
        } else if (mediaSource.surface != null || surface != null) {
            player.setSurface(mediaSource.surface != null ? mediaSource.surface : surface);
        } else if (surfaceHolder != null) {
            player.setSurfaceHolder(surfaceHolder);
        }
        // Looping or mute is on if either the model or the controller turns it on. The
        // controller's volume always applies.
        player.setLooping(mediaSource.looping || looping);
        player.setMuted(mediaSource.muted || muted);
        player.setVolume(leftVolume, rightVolume);
        player.setSpeed(mediaSource.speed);
        // The model's url is preferred; the uri is used only when url is null.
        player.setDataSource(mediaSource.url != null ? mediaSource.url : mediaSource.uri, options);
        // Preparing leads to playListener.onPrepared, which seeks and may auto-start.
        player.prepare();
    }

    @Override
    public void setVideoModel(MediaSource mediaSource, ExtendedPlayListener extendedPlayListener) {
        // A null listener keeps the one set before.
        if (extendedPlayListener != null) {
            this.extendedListener = extendedPlayListener;
        }
        setVideoModel(mediaSource);
    }

    /** Plays the url on the current player, or on a new TT player when there is none. */
    @Override
    public void setUrl(String url) {
        // An existing player is reused without being released, and model is left as it is, so
        // events from this play carry the current model's source id.
        if (player == null && provider != null) {
            player = provider.createPlayer(MediaModel2.PlayerConfigEntry.TT);
            if (player != null) {
                player.setPlayListener(playListener);
                player.setEventCallback(eventCallback);
                if (surface != null) {
                    player.setSurface(surface);
                } else if (surfaceHolder != null) {
                    player.setSurfaceHolder(surfaceHolder);
                }
                // Only controller-level settings apply here, since no model supplies looping, mute
                // or a surface list.
                player.setLooping(looping);
                player.setMuted(muted);
                player.setVolume(leftVolume, rightVolume);
            }
        }
        if (player != null && url != null) {
            // Nothing plays for a null url, though a new player may still have been made above.
            player.setDataSource(url, options);
            player.prepare();
        }
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    @Override
    public void setMute(boolean mute, Bundle bundle) {
        this.muted = mute;
        if (player != null) {
            player.setMuted(mute);
        }
    }

    @Override
    public void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    @Override
    public void start() {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void clearSurface(Surface surface) {
        // A null argument, or the stored surface itself, clears it. Any other surface is ignored,
        // so tearing down an old surface does not detach the current one.
        if (surface == null || surface == this.surface) {
            this.surface = null;
            if (player != null) {
                player.clearSurface();
            }
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void release() {
        releasePlayer();
        // With the model dropped, setup has nothing to replay.
        model = null;
    }

    private void releasePlayer() {
        if (player == null) {
            return;
        }
        String sourceId = sourceId();
        player.release();
        // The field is nulled before listeners are told, so isReleased already returns true inside
        // their onPlayRelease.
        player = null;
        for (OnUIPlayListener listener : listeners) {
            listener.onPlayRelease(sourceId);
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void resume() {
        if (player != null) {
            player.resume();
            // onResumePlay is sent only when a player existed to resume.
            for (OnUIPlayListener listener : listeners) {
                listener.onResumePlay(sourceId(), status());
            }
        }
    }

    /** Frees the player but keeps the model, so setup can play it again. */
    @Override
    public void recycle() {
        MediaSource current = model;
        releasePlayer();
        model = current;
    }

    /** Plays the kept model again when the player was freed. */
    @Override
    public void setup() {
        // Does nothing while a player exists or when no model is kept.
        if (player == null && model != null) {
            setVideoModel(model);
        }
    }

    /** Stops the play and drops what the player buffered. */
    @Override
    public void flush() {
        if (player != null) {
            player.stop();
        }
    }

    /** Gives up a play that is still preparing. */
    @Override
    public void cancel() {
        // A player that has finished preparing is kept.
        if (player != null && !player.isPrepared()) {
            releasePlayer();
        }
    }

    /** Drops what the engine's loader cached of the current source. */
    @Override
    public void clearCache() {
        // The model's cacheKey is preferred, then its uri. With no model, nothing is removed.
        String key = model != null ? (model.cacheKey != null ? model.cacheKey : model.uri) : null;
        if (key != null) {
            DataLoaderManager.getInstance().removeByKey(key);
        }
    }

    @Override
    public long getCurrentPosition() {
        // 0 when there is no player.
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public String getUrl() {
        return player != null ? player.getUrl() : null;
    }

    @Override
    public Player.PlayerInfo getState() {
        return player != null ? player.getStatus() : null;
    }

    @Override
    public boolean isPrepared() {
        return player != null && player.isPrepared();
    }

    @Override
    public boolean isBuffering() {
        return player != null && player.isBuffering();
    }

    @Override
    public boolean isReleased() {
        // True when there is no player, so a controller is reported released both before its first
        // setVideoModel and after release.
        return player == null || player.isReleased();
    }
}
