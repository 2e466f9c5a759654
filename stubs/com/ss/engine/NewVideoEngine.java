// Stand-in for the engine SDK's playback core (its native player and renderer, of which this
// build has no code). It plays one source, a url or local path or file descriptor, through
// android.media.MediaPlayer and keeps the other settings it is given. States: 0 stopped, 1
// playing, 2 paused, 3 error. Int option 24 is the position in ms that playback starts from.
package com.ss.engine;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.engine.core.TrackConfig;
import com.ss.engine.info.TrackInfo;
import com.ss.engine.media.PlayerMediaInfo;
import com.ss.engine.model.StreamInfo;
import com.ss.engine.model.VideoModel;
import com.ss.engine.model.cameraUnitClient;
import com.ss.engine.report.EventSource;
import com.ss.engine.report.PlaybackStatus;
import com.ss.engine.report.PlayerInfo;
import com.ss.engine.selector.gear.GearOption;
import com.ss.engine.subtitle.SubtitleListener;
import com.ss.texturerender.VideoSurface;
import com.ss.ttm.player.LoadControl;
import com.ss.ttm.player.PlaybackParams;

import java.io.FileDescriptor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * play with no MediaPlayer sets playWhenPrepared and calls open, which builds a player, applies
 * the stored loop, volume and surface, and prepares it asynchronously. Events.onPrepared then
 * seeks to int option 24, applies the speed, calls onPrepared and, if play is still wanted, calls
 * play again, which now starts the player and reports state 1. onPrepared, onCompletion and
 * onError ignore any player but the current one, so a player dropped by setSource or closePlayer
 * stays silent. fail releases the player, reports onError and then state 3. A pause before
 * preparation only cancels the pending start.
 */
public class NewVideoEngine implements PlayerEngine {
    public static final int STATE_STOPPED = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_ERROR = 3;
    public static final int OPTION_START_TIME = 24;

    protected final Context context;
    protected final int type;
    protected final Map params;
    protected final SdkPlayer owner;

    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean playWhenPrepared;
    private int state = STATE_STOPPED;
    private int bufferedPercent;
    private String path;
    private FileDescriptor descriptor;
    private long descriptorOffset;
    private long descriptorLength;
    private final Map<String, String> headers = new HashMap<>();
    private boolean loop;
    private boolean mute;
    private float leftVolume = 1.0f;
    private float rightVolume = 1.0f;
    private Surface surface;
    private SurfaceHolder surfaceHolder;
    private PlayerCallback listener;
    private PlaybackParams playbackParams;
    private VideoModel videoModel;
    private Resolution resolution;
    private String videoId;
    private final Map<Integer, Integer> intOptions = new HashMap<>();
    private final Map<Integer, Long> longOptions = new HashMap<>();
    private final Map<Integer, Float> floatOptions = new HashMap<>();
    private final Map<String, Object> settings = new HashMap<>();

    public NewVideoEngine(Context context, int type, SdkPlayer owner) {
        this(context, type, null, owner);
    }

    public NewVideoEngine(Context context, int type, Map params, SdkPlayer owner) {
        this.context = context;
        this.type = type;
        this.params = params;
        this.owner = owner;
    }

    private final class Events implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnVideoSizeChangedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            PlayerCallback callback;
            boolean start;
            synchronized (NewVideoEngine.this) {
                if (mp != mediaPlayer) {
                    return;
                }
                prepared = true;
                int startTime = getIntOption(OPTION_START_TIME);
                if (startTime > 0) {
                    mp.seekTo(startTime);
                }
                applyPlaybackParams();
                callback = listener;
                start = playWhenPrepared;
            }
            if (callback != null) {
                callback.onPrepared(owner);
            }
            if (start) {
                play();
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            PlayerCallback callback = listener;
            if (mp != mediaPlayer || loop) {
                return;
            }
            setState(STATE_STOPPED);
            if (callback != null) {
                callback.onCompletion(owner);
            }
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (mp == mediaPlayer) {
                fail(what, "MediaPlayer error " + what + ", extra " + extra);
            }
            return true;
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            bufferedPercent = percent;
            PlayerCallback callback = listener;
            if (callback != null) {
                callback.onBufferingUpdate(owner, percent);
            }
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            PlayerCallback callback = listener;
            if (callback != null) {
                callback.onVideoSizeChanged(owner, width, height);
            }
        }
    }

    /**
     * Opens the source in a new MediaPlayer and prepares it; playback starts once it is prepared
     * when play was asked for.
     */
    private synchronized void open() {
        if (path == null && descriptor == null) {
            fail(-1, "no source");
            return;
        }
        MediaPlayer player = new MediaPlayer();
        Events events = new Events();
        player.setOnPreparedListener(events);
        player.setOnCompletionListener(events);
        player.setOnErrorListener(events);
        player.setOnBufferingUpdateListener(events);
        player.setOnVideoSizeChangedListener(events);
        mediaPlayer = player;
        prepared = false;
        try {
            if (descriptor != null) {
                player.setDataSource(descriptor, descriptorOffset, descriptorLength);
            } else if (!headers.isEmpty() && context != null) {
                player.setDataSource(context, Uri.parse(path), headers);
            } else {
                player.setDataSource(path);
            }
            player.setLooping(loop);
            applyVolume();
            if (surface != null) {
                player.setSurface(surface);
            } else if (surfaceHolder != null) {
                player.setDisplay(surfaceHolder);
            }
            PlayerCallback callback = listener;
            if (callback != null) {
                callback.onPrepare(owner);
            }
            player.prepareAsync();
        } catch (Exception e) {
            fail(-1, e.toString());
        }
    }

    private synchronized void closePlayer() {
        playWhenPrepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        bufferedPercent = 0;
    }

    private void fail(int code, String message) {
        closePlayer();
        PlayerCallback callback = listener;
        if (callback != null) {
            callback.onError(new PlayerMediaInfo(code, message));
        }
        setState(STATE_ERROR);
    }

    private void setState(int newState) {
        PlayerCallback callback;
        synchronized (this) {
            if (state == newState) {
                return;
            }
            state = newState;
            callback = listener;
        }
        if (callback != null) {
            callback.onStateChanged(owner, newState);
            callback.onPlaybackStateChanged(owner, newState);
        }
    }

    private synchronized void applyVolume() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(mute ? 0.0f : leftVolume, mute ? 0.0f : rightVolume);
        }
    }

    private synchronized void applyPlaybackParams() {
        if (mediaPlayer != null && prepared && playbackParams != null && Build.VERSION.SDK_INT >= 23) {
            mediaPlayer.setPlaybackParams(new android.media.PlaybackParams().setSpeed(playbackParams.getSpeed()));
        }
    }

    private synchronized void setSource(String path, FileDescriptor descriptor, long offset, long length) {
        closePlayer();
        this.path = path;
        this.descriptor = descriptor;
        this.descriptorOffset = offset;
        this.descriptorLength = length;
    }

    private synchronized void put(String name, Object value) {
        settings.put(name, value);
    }

    @Override
    public void play() {
        synchronized (this) {
            if (mediaPlayer == null) {
                playWhenPrepared = true;
                open();
                return;
            }
            if (!prepared) {
                playWhenPrepared = true;
                return;
            }
            mediaPlayer.start();
        }
        setState(STATE_PLAYING);
    }

    @Override
    public void start() {
        play();
    }

    @Override
    public void pause() {
        synchronized (this) {
            playWhenPrepared = false;
            if (mediaPlayer == null || !prepared) {
                return;
            }
            mediaPlayer.pause();
        }
        setState(STATE_PAUSED);
    }

    @Override
    public void prepare() {
        synchronized (this) {
            if (mediaPlayer != null) {
                return;
            }
            playWhenPrepared = false;
            open();
        }
    }

    @Override
    public void stop() {
        closePlayer();
        setState(STATE_STOPPED);
    }

    /**
     * Stops, and forgets the source and its headers.
     */
    @Override
    public void reset() {
        stop();
        synchronized (this) {
            setSource(null, null, 0, 0);
            headers.clear();
        }
    }

    @Override
    public void release() {
        stop();
    }

    @Override
    public void close() {
        stop();
    }

    @Override
    public void recycle() {
        reset();
    }

    @Override
    public synchronized int getState() {
        return state;
    }

    @Override
    public synchronized int getPlayState() {
        return state;
    }

    @Override
    public synchronized boolean isReady() {
        return prepared;
    }

    @Override
    public synchronized int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public synchronized int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public synchronized int getVideoWidth() {
        return prepared ? mediaPlayer.getVideoWidth() : 0;
    }

    @Override
    public synchronized int getVideoHeight() {
        return prepared ? mediaPlayer.getVideoHeight() : 0;
    }

    @Override
    public int getBufferedPercent() {
        return bufferedPercent;
    }

    @Override
    public PlayerInfo getPlayerInfo() {
        return new PlayerInfo(path, getDuration(), getCurrentPosition(), getState());
    }

    @Override
    public PlaybackStatus getStatus() {
        return new PlaybackStatus(getState(), getCurrentPosition());
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public synchronized String getPlayUrl() {
        return path;
    }

    /**
     * The first value given to setSourceInfo.
     */
    @Override
    public synchronized String getVideoId() {
        return videoId;
    }

    /**
     * The ordinal of the resolution given to setDataSource, -1 when none was given.
     */
    @Override
    public synchronized int getResolution() {
        return resolution != null ? resolution.ordinal() : -1;
    }

    /**
     * The first track of the given MediaPlayer track type, null when there is none.
     */
    @Override
    public synchronized TrackInfo getTrack(int type) {
        if (!prepared) {
            return null;
        }
        MediaPlayer.TrackInfo[] tracks = mediaPlayer.getTrackInfo();
        for (int i = 0; i < tracks.length; i++) {
            if (tracks[i].getTrackType() == type) {
                TrackInfo info = new TrackInfo();
                info.type = type;
                info.index = i;
                info.language = tracks[i].getLanguage();
                return info;
            }
        }
        return null;
    }

    /**
     * The url of the first stream, null when there is none.
     */
    @Override
    public String buildUrl(List<StreamInfo> streams) {
        return streams != null && !streams.isEmpty() ? streams.get(0).url : null;
    }

    @Override
    public void setVolume(float left, float right) {
        synchronized (this) {
            leftVolume = left;
            rightVolume = right;
        }
        applyVolume();
    }

    @Override
    public synchronized float getVolume() {
        return mute ? 0.0f : Math.max(leftVolume, rightVolume);
    }

    @Override
    public void setMute(boolean mute) {
        synchronized (this) {
            this.mute = mute;
        }
        applyVolume();
    }

    @Override
    public synchronized void setLoop(boolean loop) {
        this.loop = loop;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(loop);
        }
    }

    @Override
    public synchronized void setSurface(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void setSurface(Surface surface, int type) {
        setSurface(surface);
    }

    @Override
    public void setDisplay(Surface surface) {
        setSurface(surface);
    }

    @Override
    public synchronized void setSurfaceHolder(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    /**
     * This stand-in renders through MediaPlayer and has no texture surface.
     */
    @Override
    public VideoSurface getVideoSurface() {
        return null;
    }

    @Override
    public void setPath(String path) {
        setSource(path, null, 0, 0);
    }

    @Override
    public void setLocalPath(String path) {
        setSource(path, null, 0, 0);
    }

    @Override
    public void setDataSource(FileDescriptor descriptor, long offset, long length) {
        setSource(null, descriptor, offset, length);
    }

    @Override
    public synchronized void setDataSource(Resolution resolution) {
        this.resolution = resolution;
    }

    @Override
    public synchronized void setHeader(String name, String value) {
        if (value == null) {
            headers.remove(name);
        } else {
            headers.put(name, value);
        }
    }

    @Override
    public void setReferer(String referer) {
        setHeader("Referer", referer);
    }

    @Override
    public synchronized void setListener(PlayerCallback listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void setPlaybackParams(PlaybackParams params) {
        this.playbackParams = params;
        applyPlaybackParams();
    }

    @Override
    public synchronized float getSpeed() {
        return playbackParams != null ? playbackParams.getSpeed() : 1.0f;
    }

    @Override
    public synchronized void setVideoModel(VideoModel model) {
        this.videoModel = model;
    }

    @Override
    public synchronized void setModel(cameraUnitClient model) {
        this.videoModel = model;
    }

    @Override
    public synchronized VideoModel getVideoModel() {
        return videoModel;
    }

    @Override
    public synchronized void setSourceInfo(String first, String second, String third) {
        this.videoId = first;
        put("sourceInfo", new String[]{first, second, third});
    }

    @Override
    public synchronized void setIntOption(int key, int value) {
        intOptions.put(key, value);
    }

    @Override
    public synchronized int getIntOption(int key) {
        Integer value = intOptions.get(key);
        return value != null ? value : 0;
    }

    @Override
    public synchronized void setLongOption(int key, long value) {
        longOptions.put(key, value);
    }

    @Override
    public synchronized long getLongOption(int key) {
        Long value = longOptions.get(key);
        return value != null ? value : 0L;
    }

    @Override
    public synchronized void setFloatOption(int key, float value) {
        floatOptions.put(key, value);
    }

    @Override
    public synchronized float getFloatOption(int key) {
        Float value = floatOptions.get(key);
        return value != null ? value : 0.0f;
    }

    @Override
    public void setBoolOption(boolean enabled, int key) {
        setIntOption(key, enabled ? 1 : 0);
    }

    @Override
    public void setBoolIntOption(boolean enabled, int value) {
        put("boolInt." + value, enabled);
    }

    @Override
    public void setOption(int key, EngineOption option) {
        put("option." + key, option);
    }

    @Override
    public void setSecondaryInt(int key, int value) {
        put("secondaryInt." + key, value);
    }

    @Override
    public void setSecondaryLong(int key, long value) {
        put("secondaryLong." + key, value);
    }

    @Override
    public void setThirdInt(int key, int value) {
        put("thirdInt." + key, value);
    }

    @Override
    public void setOptionString(int key, String value) {
        put("string." + key, value);
    }

    @Override
    public void setTagOption(int key, String value) {
        put("tag." + key, value);
    }

    @Override
    public void setRenderOption(int key, int value) {
        put("render." + key, value);
    }

    @Override
    public void setNamedString(String name, String value) {
        put("named." + name, value);
    }

    @Override
    public synchronized void clearKey(String key) {
        settings.remove("named." + key);
    }

    @Override
    public void sendEvent(int code, String first, String second, String third) {
        put("event." + code, new String[]{first, second, third});
    }

    @Override
    public void setConfig(Bundle config) {
        put("config", config);
    }

    @Override
    public void setExtras(Bundle extras) {
        put("extras", extras);
    }

    @Override
    public void setFlags(boolean first, boolean second) {
        put("flags", new boolean[]{first, second});
    }

    @Override
    public void setFlag(boolean flag) {
        put("flag", flag);
    }

    @Override
    public void setCatch(boolean enabled) {
        put("catch", enabled);
    }

    @Override
    public void setSeekable(boolean seekable) {
        put("seekable", seekable);
    }

    @Override
    public void setCacheEnabled(boolean enabled) {
        put("cacheEnabled", enabled);
    }

    @Override
    public void setDnsTypes(int[] types) {
        put("dnsTypes", types);
    }

    @Override
    public void setBufferSize(int size) {
        put("bufferSize", size);
    }

    @Override
    public void setSize(int width, int height) {
        put("size", new int[]{width, height});
    }

    @Override
    public void setCacheKey(String key) {
        put("cacheKey", key);
    }

    @Override
    public void setOptionKey(String key) {
        put("optionKey", key);
    }

    @Override
    public void setTag(String tag) {
        put("tag", tag);
    }

    @Override
    public void setProxy(String proxy) {
        put("proxy", proxy);
    }

    @Override
    public void setDomain(String domain) {
        put("domain", domain);
    }

    @Override
    public void setAudioSource(String source) {
        put("audioSource", source);
    }

    @Override
    public void setEngineSource(EventSource source, String value) {
        put("engineSource." + source, value);
    }

    @Override
    public void setTrackConfig(TrackConfig config) {
        put("trackConfig", config);
    }

    @Override
    public void setGearOption(GearOption option, Object value) {
        put("gear." + option, value);
    }

    @Override
    public void setCallback(SearchMusicTagAdapter callback) {
        put("callback", callback);
    }

    @Override
    public void setLoadControl(LoadControl control) {
        put("loadControl", control);
    }

    @Override
    public void setPlayerListener(PlayerListener listener) {
        put("playerListener", listener);
    }

    @Override
    public void setTimeListener(PlaybackTimeListener listener) {
        put("timeListener", listener);
    }

    @Override
    public void setRenderListener(RenderListener listener) {
        put("renderListener", listener);
    }

    @Override
    public void setAudioListener(AudioListener listener) {
        put("audioListener", listener);
    }

    @Override
    public void setInfoListener(InfoListener listener) {
        put("infoListener", listener);
    }

    @Override
    public void setErrorListener(ErrorListener listener) {
        put("errorListener", listener);
    }

    @Override
    public void setCompletionListener(CompletionListener listener) {
        put("completionListener", listener);
    }

    @Override
    public void setLoadListener(LoadListener listener) {
        put("loadListener", listener);
    }

    @Override
    public void setEventListener(VideoEngineEventListener listener) {
        put("eventListener", listener);
    }

    @Override
    public void setSubtitleListener(SubtitleListener listener) {
        put("subtitleListener", listener);
    }

    @Override
    public String getVersion() {
        return "android.media.MediaPlayer";
    }
}
