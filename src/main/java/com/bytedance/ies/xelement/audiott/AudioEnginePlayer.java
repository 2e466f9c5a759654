/*
 * Wraps one SdkPlayer engine behind play, pause and stop calls and relays the engine's listener
 * callbacks to registered AudioPlayerListeners. setSrc parses a JSON source on the main thread,
 * creates the engine lazily from the stored type, async, loop and header settings, and hands the
 * source to srcLoader, whose callback feeds applyModel to set the engine's data source. playState
 * records the last requested command and prepared records whether a model was applied; together
 * with audioPlay they decide when playback starts. While the engine reports state 1, a main-looper
 * handler reports progress every progressIntervalMs, and release cancels that and drops the
 * engine.
 */
package com.bytedance.ies.xelement.audiott;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bytedance.ies.xelement.audiott.bean.ActionBarPanelParams;
import com.bytedance.ies.xelement.audiott.bean.PlayModel;
import com.bytedance.ies.xelement.audiott.bean.XAudioSrc;
import com.bytedance.ies.xelement.audiott.loader.FooterViewHolder;
import com.bytedance.ies.xelement.audiott.loader.InputView;
import com.google.gson.Gson;
import com.lynx.tasm.base.LLog;
import com.ss.engine.PlayerError;
import com.ss.engine.PlayerInfoListener;
import com.ss.engine.PlayerListener;
import com.ss.engine.SdkPlayer;
import com.ss.engine.media.PlayerMediaInfo;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class AudioEnginePlayer implements PlayerListener, PlayerInfoListener {
    public static final Companion companion = new Companion(null);
    /**
     * Result of srcLoader for the latest source; applyModel reads it, and it stays null until the
     * first load callback runs.
     */
    public ActionBarPanelParams currentModel;
    /**
     * Set after each setSrc parse, to null when the JSON can't be parsed; getCurrentSrcId reads
     * its song id.
     */
    public XAudioSrc currentSrc;
    /**
     * Null until setSrc first runs and again after release; the methods below check it and then do
     * nothing or return a default.
     */
    public SdkPlayer engine;
    /**
     * Delay between progress reports, fixed at 500 ms by the constructor.
     */
    public final long progressIntervalMs;
    /**
     * Copy-on-write, so each dispatch loop walks a snapshot and listeners added or removed
     * mid-dispatch take effect only from the next event.
     */
    public final CopyOnWriteArrayList<AudioPlayerListener> listeners;
    /**
     * Parsed by setCustomHeaders and kept so createPlayer can apply the headers to an engine built
     * later.
     */
    public Map<String, String> customHeaders;
    /**
     * Runs the progress ticker on the main looper; every post uses this player as the token, so
     * removeCallbacksAndMessages(this) cancels the whole chain.
     */
    public final Handler handler;
    /**
     * loop, playerType and async are read by createPlayer; of these only loop is also pushed to a
     * live engine.
     */
    public boolean loop;
    public PlayerType playerType;
    public boolean async;
    public InputView<XAudioSrc, ActionBarPanelParams> srcLoader;
    public final Context context;
    /**
     * Last command: 0 none yet, 1 play, 2 pause, 3 stop, 4 release, as set by the methods below.
     */
    public volatile int playState;
    /**
     * True once applyModel matched a source kind; setAudioPlay only starts playback when it is
     * set.
     */
    public volatile boolean prepared;
    /**
     * Autoplay flag; the load callback in setSrc and setAudioPlay both check it, so playback
     * starts on whichever of the two happens last.
     */
    public boolean audioPlay;

    /**
     * Only createPlayer reads this, so it affects the next engine created, not one that already
     * exists.
     */
    public final void enableAsync(boolean async) {
        LLog.c("AudioEnginePlayer", "enableAsync: " + async);
        this.async = async;
    }

    /**
     * Posts to the main looper, so the work runs later even when called from the main thread. The
     * engine is created only when none exists, so type or async changes made after that take
     * effect only after release.
     */
    public void setSrc(String newSrc) {
        Looper mainLooper = Looper.getMainLooper();
        new Handler(mainLooper).post(new Runnable() {
            @Override
            public final void run() {
                LLog.c("AudioEnginePlayer", "setSrc: " + newSrc);
                if (AudioEnginePlayer.this.engine == null) {
                    AudioEnginePlayer playr = AudioEnginePlayer.this;
                    playr.engine = playr.createPlayer(playr.playerType);
                }

                AudioEnginePlayer playr = AudioEnginePlayer.this;
                // fromJson3 returns null on malformed JSON, which skips loading and clears
                // currentSrc.
                XAudioSrc src = (XAudioSrc) playr.fromJson3(newSrc, XAudioSrc.class);
                if (src != null) {
                    AudioEnginePlayer.this.srcLoader.load(src, new Function1() {
                        @Override
                        public Object invoke(Object loaded) {
                            this.onLoaded((ActionBarPanelParams) loaded);
                            return Unit.INSTANCE;
                        }

                        public final void onLoaded(ActionBarPanelParams model) {
                            AudioEnginePlayer.this.currentModel = model;
                            AudioEnginePlayer.this.applyModel();
                            // && binds tighter than ||: play when play() was last requested (1),
                            // or when no command was ever issued (0) and audioPlay is on. Example:
                            // setAudioPlay(true) before loading finishes does not play because
                            // prepared is false, and this check then starts playback; after
                            // pause() (2) the new source stays paused.
                            if (AudioEnginePlayer.this.playState == 1 || AudioEnginePlayer.this.playState == 0 && AudioEnginePlayer.this.audioPlay) {
                                AudioEnginePlayer.this.play();
                            }

                        }
                    });
                } else {
                    src = null;
                }

                playr.currentSrc = src;
            }
        });
    }

    @Override
    public void onMetadata(PlayerMediaInfo info) {
        Iterator<AudioPlayerListener> iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            AudioPlayerListener listener = iterator.next();
            listener.onMetadata(info);
        }

    }

    @Override
    public void onAudioError(PlayerError error) {
        // listeners are iterated but not notified of this event
        for (AudioPlayerListener listener : this.listeners) {
        }
    }

    /**
     * Returns -1 without an engine, while duration, position, bitrate and cache duration below
     * fall back to 0.
     */
    public int getPlaybackState() {
        SdkPlayer player = this.engine;
        int status = player != null ? player.getPlaybackState() : -1;
        return status;
    }

    public int getDuration() {
        SdkPlayer player = this.engine;
        int duration = player != null ? player.getDuration() : 0;
        return duration;
    }

    public int getCurrentTime() {
        SdkPlayer player = this.engine;
        int position = player != null ? player.getCurrentPlaybackTime() : 0;
        return position;
    }

    public long getPlayBitrate() {
        SdkPlayer player = this.engine;
        long bitrate = player != null ? player.getLongOption(60) : 0L;
        return bitrate;
    }

    public long getCacheDuration() {
        SdkPlayer player = this.engine;
        long cacheDuration = player != null ? player.getLongOption(61) : 0L;
        return cacheDuration;
    }

    /**
     * play, pause and stop record playState even without an engine, so the load callback in setSrc
     * can honour a play() issued before the source was loaded.
     */
    public void play() {
        this.playState = 1;
        SdkPlayer player = this.engine;
        if (player != null) {
            player.play();
        }

    }

    public void pause() {
        this.playState = 2;
        SdkPlayer player = this.engine;
        if (player != null) {
            player.pause();
        }

    }

    public void stop() {
        this.playState = 3;
        SdkPlayer player = this.engine;
        if (player != null) {
            player.stop();
        }

    }

    public void setPlayerType(PlayerType type) {
        LLog.c("AudioEnginePlayer", "setPlayerType: " + type);
        this.playerType = type;
    }

    /**
     * One progress report without rescheduling, used when ticking stops so listeners get the final
     * position.
     */
    private final void notifyProgress() {
        SdkPlayer player = this.engine;
        if (player != null) {
            long currentTime = (long) player.getCurrentPlaybackTime();
            Iterator<AudioPlayerListener> iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                AudioPlayerListener listener = iterator.next();
                listener.onProgress(currentTime);
            }
        }

    }

    /**
     * Empty string when no source was parsed or the source has no song id.
     */
    public String getCurrentSrcId() {
        String songId;
        XAudioSrc src = this.currentSrc;
        if (src != null) {
            songId = src.getSongId();
            if (songId != null) {
                return songId;
            }
        }

        songId = "";
        return songId;
    }

    /**
     * playState becomes 4 first and the engine is released; both listener slots are then cleared
     * so the engine stops calling back, pending ticks are cancelled, and engine is set to null so
     * the next setSrc builds a fresh one.
     */
    public void release() {
        this.playState = 4;
        SdkPlayer player = this.engine;
        if (player != null) {
            player.release();
        }

        player = this.engine;
        if (player != null) {
            player.setListener((PlayerListener) null);
        }

        player = this.engine;
        if (player != null) {
            player.setInfoListener((PlayerInfoListener) null);
        }

        this.handler.removeCallbacksAndMessages(this);
        this.engine = null;
    }

    /**
     * Reports the position and reposts itself every progressIntervalMs; at 500 ms, 10 s of
     * playback gives about 20 reports. The chain ends when engine is null or when
     * setProgressTicking removes the token.
     */
    public final void startProgressTicker() {
        SdkPlayer it = this.engine;
        if (it != null) {
            long currentTime = (long) it.getCurrentPlaybackTime();
            Iterator<AudioPlayerListener> iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                AudioPlayerListener listener = iterator.next();
                listener.onProgress(currentTime);
            }

            this.handler.postAtTime(new Runnable() {
                @Override
                public final void run() {
                    AudioEnginePlayer.this.startProgressTicker();
                }
            }, this, SystemClock.uptimeMillis() + this.progressIntervalMs);
        }

    }

    /**
     * Checks source kinds in a fixed order (asset, local, token, play model, direct) and uses only
     * the first match. prepared becomes true once any kind matches, even if the engine, descriptor
     * or play model is null; if none matches it becomes false, and a null model leaves it
     * unchanged.
     */
    public final void applyModel() {
        ActionBarPanelParams model = this.currentModel;
        if (model != null) {
            if (model.isAssetSource()) {
                AssetFileDescriptor desc = model.assetFileDescriptor;
                if (desc != null) {
                    SdkPlayer it = this.engine;
                    if (it != null) {
                        // Passes the descriptor's offset and declared length so the engine reads
                        // only that slice of the file.
                        it.setDataSource(desc.getFileDescriptor(), desc.getStartOffset(), desc.getDeclaredLength());
                    }
                }
            } else if (model.isLocalSource()) {
                SdkPlayer it = this.engine;
                if (it != null) {
                    it.setLocalURL(model.localPath);
                }
            } else if (model.isTokenSource()) {
                SdkPlayer it = this.engine;
                if (it != null) {
                    it.setVideoSource(model.source, model.token);
                }
            } else if (model.isPlayModelSource()) {
                PlayModel playModel = model.playModel;
                if (playModel != null) {
                    SdkPlayer it = this.engine;
                    if (it != null) {
                        it.setResolution(playModel.getResolution());
                    }

                    it = this.engine;
                    if (it != null) {
                        it.setVideoModel(playModel.getVideoModel());
                    }
                }
            } else {
                if (!model.isDirectSource()) {
                    this.prepared = false;
                    return;
                }

                SdkPlayer it = this.engine;
                if (it != null) {
                    it.setDirectURL(model.source);
                }
            }

            this.prepared = true;
        }

    }

    /**
     * Sends each stored header to the given engine; with no headers parsed this does nothing.
     */
    private final void applyHeaders(SdkPlayer engine) {
        Map<String, String> headers = this.customHeaders;
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                engine.setCustomHeader(entry.getKey(), entry.getValue());
            }
        }

    }

    /**
     * addIfAbsent keeps one entry per listener, so registering the same listener twice still
     * delivers each event once.
     */
    public void addListener(AudioPlayerListener listener) {

        this.listeners.addIfAbsent(listener);

    }

    public void removeListener(AudioPlayerListener listener) {

        this.listeners.remove(listener);

    }

    /**
     * Goes straight to the engine, bypassing srcLoader and applyModel, so currentModel and
     * prepared are not updated; without an engine the URL is dropped.
     */
    public void setDirectURL(String url) {
        SdkPlayer engine = this.engine;
        if (engine != null) {
            engine.setDirectURL(url);
        }

    }

    /**
     * Malformed JSON leaves customHeaders null, which clears earlier headers for engines created
     * later and sends nothing to an existing engine.
     */
    public void setCustomHeaders(String headers) {

        this.customHeaders = (Map) this.fromJson3(headers, Map.class);

        SdkPlayer engine = this.engine;
        if (engine != null) {
            this.applyHeaders(engine);
        }

    }

    // Ticks progress while playing; otherwise reports the last position once and stops ticking.
    private final void setProgressTicking(boolean on) {
        if (on) {
            this.handler.postAtTime(new Runnable() {
                @Override
                public final void run() {
                    AudioEnginePlayer.this.startProgressTicker();
                }
            }, this, SystemClock.uptimeMillis() + this.progressIntervalMs);
        } else {
            this.notifyProgress();
            this.handler.removeCallbacksAndMessages(this);
        }

    }

    /**
     * These relays pass the engine's arguments on to listeners in registration order.
     */
    @Override
    public void onPlay(SdkPlayer player) {
        Iterator<AudioPlayerListener> iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            AudioPlayerListener listener = iterator.next();
            listener.onPlay(player);
        }

    }

    @Override
    public void onPause(SdkPlayer player) {
        Iterator<AudioPlayerListener> iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            AudioPlayerListener listener = iterator.next();
            listener.onPause(player);
        }
    }

    @Override
    public void onCompletion(SdkPlayer player) {
        Iterator<AudioPlayerListener> iterator = this.listeners.iterator();
        while(iterator.hasNext()) {
            AudioPlayerListener listener = iterator.next();
            listener.onCompletion(player);
        }
    }

    @Override
    public void onExtraInfo(SdkPlayer player, int info, int extra) {
    }

    @Override
    public void onPrepared(SdkPlayer player) {
        // listeners are iterated but not notified of this event
        for (AudioPlayerListener listener : this.listeners) {
        }
    }

    @Override
    public void onError(SdkPlayer player, int code) {
        Iterator<AudioPlayerListener> iterator = this.listeners.iterator();
        while(iterator.hasNext()) {
            AudioPlayerListener listener = iterator.next();
            listener.onError(player, code);
        }
    }

    @Override
    public void onInfo(SdkPlayer player, int code) {
        Iterator<AudioPlayerListener> iterator = this.listeners.iterator();
        while(iterator.hasNext()) {
            AudioPlayerListener listener = iterator.next();
            listener.onInfo(player, code);
        }

    }

    @Override
    public void onSeekComplete(SdkPlayer player, int code) {
        Iterator<AudioPlayerListener> iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            AudioPlayerListener listener = iterator.next();
            listener.onSeekComplete(player, code);
        }

    }


    @Override
    public void onStateChanged(SdkPlayer player, int state) {
        Iterator<AudioPlayerListener> iterator = this.listeners.iterator();
        while(iterator.hasNext()) {
            AudioPlayerListener listener = iterator.next();
            listener.onStateChanged(player, state);
        }

        // Listeners receive the state change before ticking starts or stops, so the final progress
        // report follows their onStateChanged.
        this.setProgressTicking(state == 1);
    }

    @Override
    public void onBuffering(int percent) {
        Iterator<AudioPlayerListener> iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            AudioPlayerListener listener = iterator.next();
            listener.onBuffering(percent);
        }

    }

    /**
     * Like setDirectURL, this bypasses applyModel and does nothing before setSrc has created an
     * engine.
     */
    public void setLocalURL(String newSrc) {
        SdkPlayer engine = this.engine;
        if (engine != null) {
            engine.setLocalURL(newSrc);
        }

        engine = this.engine;
    }

    /**
     * Acts only on a change; the stored value also sets looping on engines created later.
     */
    public void setLoop(boolean loop) {
        LLog.c("AudioEnginePlayer", "setLoop: " + loop);
        if (this.loop != loop) {
            this.loop = loop;
            SdkPlayer player = this.engine;
            if (player != null) {
                player.setLooping(this.loop);
            }

        }
    }

    /**
     * Not stored, so the setting is dropped without an engine and is not carried over to a newly
     * created one.
     */
    public void setMuted(boolean muted) {
        SdkPlayer player = this.engine;
        if (player != null) {
            player.setMuted(muted);
        }

    }

    /**
     * Maps Default to engine type 0 and both Light and Short to 2, builds the engine on the
     * application context, registers this object for both listener roles, and applies loop, fixed
     * int options and stored headers before enabling it.
     */
    public final SdkPlayer createPlayer(PlayerType playerType) {
        int engineType;
        switch(playerType) {
            case Default:
                engineType = 0;
                break;
            case Light:
                engineType = 2;
                break;
            case Short:
                engineType = 2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        SdkPlayer player;
        LLog.c("AudioEnginePlayer", "createTypedPlayer: " + playerType);
        HashMap option = new HashMap();
        // async is on by default from the constructor, so engines get the enable_looper option
        // unless enableAsync(false) ran first.
        if (this.async) {
            option.put("enable_looper", true);
        }

        Context applicationContext = this.context.getApplicationContext();

        player = new SdkPlayer(applicationContext, engineType, option);
        player.setListener((PlayerListener) this);
        player.setInfoListener((PlayerInfoListener) this);
        player.setTag("AudioEnginePlayer");
        player.setLooping(this.loop);
        player.setIntOption(160, 1);
        player.setIntOption(480, 1);
        player.setIntOption(402, 1);
        player.setIntOption(27, 1);
        player.setIntOption(416, 0);
        player.setIntOption(314, 1);
        player.setIntOption(28, 6);
        player.setIntOption(18, 1);
        player.setIntOption(415, 1);
        player.setIntOption(0, 300);
        player.setIntOption(480, 1);
        this.applyHeaders(player);
        player.setEnabled(true);

        return player;
    }

    /**
     * Acts only on a change. Before a model is prepared nothing plays here, and the load callback
     * in setSrc starts playback instead when playState is 0; setting false does not pause.
     */
    public void setAudioPlay(boolean play) {
        if (this.audioPlay != play) {
            this.audioPlay = play;
            if (this.audioPlay && this.prepared) {
                this.play();
            }
        }

    }

    private final Gson gson() {
        Lazy lazy = this.gsonLazy;
        Gson gson = (Gson) lazy.getValue();
        return gson;
    }

    /**
     * GsonSupplier builds the Gson on first use, and the same instance is reused after that.
     */
    public final Lazy gsonLazy;

    /**
     * Wraps the callback so the engine's boolean events reach it; ignored when there is no engine.
     */
    public void setOnEventListener(int op, Function1<? super Boolean, Unit> callback) {
        SdkPlayer player = this.engine;
        if (player != null) {
            player.setOnEventListener(op, new BoolCallbackAdapter(callback));
        }

    }

    /**
     * Any exception while parsing is swallowed and yields null, so callers must handle null; the
     * cast to T is unchecked.
     */
    public final <T> T fromJson3(String json, Type type) {
        Object object = null;
        try {
            object = this.gson().fromJson(json, type);
        } catch (Throwable e) {
        }
        return (T) object;
    }

    /**
     * Defaults: Default type, async on, 500 ms interval, and a FooterViewHolder as the source
     * loader; no engine exists until setSrc runs.
     */
    public AudioEnginePlayer(Context context) {
        this.context = context;
        this.playerType = PlayerType.Default;
        this.async = true;
        this.listeners = new CopyOnWriteArrayList();
        this.gsonLazy = LazyKt.lazy(GsonSupplier.INSTANCE);
        this.srcLoader = (InputView<XAudioSrc, ActionBarPanelParams>) (new FooterViewHolder(this.context));
        this.progressIntervalMs = 500L;
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper);
    }

    @Metadata
    public static enum PlayerType {
        Default("default"),
        Light("light"),
        Short("short");

        /**
         * Holds the lowercase name passed to each constant.
         */
        public final String desc;

        public final String getDesc() {
            return this.desc;
        }

        private PlayerType(String desc) {
            this.desc = desc;
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
