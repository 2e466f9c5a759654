/*
 * Wraps an SdkPlayer for video file playback and fans its callbacks out to a list of
 * PlayerListener objects. The constructor builds the player from the application context, applies
 * start-up options and quality level 2, and registers this object as the player's callback.
 * Callers then set a source and a surface, call prepare and start, and receive ready, started,
 * state, buffer, size, duration, media info, completion and stop events through their listeners,
 * which get this wrapper rather than the raw player. Play and buffer states are also mirrored into
 * public fields. Most methods first call PatchProxy with the static redirector and return at once,
 * with proxy.result for getters, when it reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay;

import android.content.Context;
import android.view.Surface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.engine.CacheHitInfo;
import com.ss.engine.CacheHitListener;
import com.ss.engine.PlayerCallback;
import com.ss.engine.PlayerStateCallback;
import com.ss.engine.QualityLevel;
import com.ss.engine.SdkPlayer;
import com.ss.engine.media.PlayerMediaInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoFilePlayer implements PlayerCallback, PlayerStateCallback {
    /**
     * Static hook passed to the PatchProxy.proxy calls in this class; whenever a call reports
     * isSupported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect redirector;
    /**
     * Last buffer state taken over by onBufferStateChanged, starting at the int default of 0.
     */
    public int bufferState;
    public Context context;
    /**
     * Notified in insertion order; null entries are skipped at dispatch, and a listener added
     * twice is called twice for each event.
     */
    public List<PlayerListener> listeners;
    /**
     * Last play state taken over by onPlayStateChanged, starting at the int default of 0.
     */
    public int playState;
    public SdkPlayer player;
    /**
     * Set by start and read by stop, so stop reaches the player only once start has run on this
     * instance.
     */
    public boolean started;

    /**
     * Callbacks re-dispatched by the wrapper; the methods that take a VideoFilePlayer receive this
     * wrapper, never the underlying SdkPlayer.
     */
    public interface PlayerListener {
        void onDurationUpdate(int duration);

        void onMediaInfo(PlayerMediaInfo playerMediaInfo);

        void onPlayerReady(VideoFilePlayer videoFilePlayer);

        void onBufferStateChanged(VideoFilePlayer videoFilePlayer, int state);

        void onVideoSizeChanged(VideoFilePlayer videoFilePlayer, int width, int height);

        void onErrorStateChanged(boolean hasError);

        void onPlayerStarted(VideoFilePlayer videoFilePlayer);

        void onPlayStateChanged(VideoFilePlayer videoFilePlayer, int state);

        void onPlayerCompleted(VideoFilePlayer videoFilePlayer);

        void onPlaybackEvent(VideoFilePlayer videoFilePlayer, int event);

        void onPlayerStopped(VideoFilePlayer videoFilePlayer);
    }

    public void setDataSource(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, redirector, false, 29994).isSupported) {
            return;
        }
        this.player.setDataSource(url);
    }

    /**
     * Both integer options are applied before the headed source is handed over, so they are
     * already in place when the player takes the source.
     */
    public void setDataSourceWithHeaders(String url, String headers) {
        if (PatchProxy.proxy(new Object[]{url, headers}, this, redirector, false, 29995).isSupported) {
            return;
        }
        this.player.setIntOption(160, 1);
        this.player.setIntOption(21, 1);
        this.player.setDataSourceWithHeaders(url, headers);
    }

    @Override
    public void onErrorStateChanged(boolean hasError) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(hasError ? (byte) 1 : (byte) 0)}, this, redirector, false, 30001).isSupported) {
            return;
        }
        // Listeners are not notified of this event.
        for (PlayerListener listener : this.listeners) {
        }
    }

    public void start() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 30007).isSupported) {
            return;
        }
        this.player.play();
        this.started = true;
    }

    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 30009).isSupported) {
            return;
        }
        this.player.pause();
    }

    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 30015).isSupported) {
            return;
        }
        // A stop before any start, for example right after prepare, leaves the player untouched.
        if (this.started) {
            this.player.stop();
        }
    }

    public int getCurrentPosition() {
        // When the proxy handles the call, its boxed result is unboxed and returned in place of
        // the player's position.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 29993);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.player.getCurrentPosition();
    }

    public int getDuration() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 29998);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.player.getDuration();
    }

    public void setCacheHitListener() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 30027).isSupported) {
            return;
        }
        // A null info is logged as a cache miss, an info of type mdlhitcachesize logs its key and
        // hit size, and every other type is ignored.
        this.player.setCacheHitListener(new CacheHitListener() {
            public static ChangeQuickRedirect redirector;

            @Override
            public void onCacheHit(CacheHitInfo cacheHitInfo) {
                if (PatchProxy.proxy(new Object[]{cacheHitInfo}, this, redirector, false, 29992).isSupported) {
                    return;
                }
                if (cacheHitInfo == null) {
                    ImLog.logInfo("ImMediaMonitor", "un hit cached");
                } else if (cacheHitInfo.type.equals("mdlhitcachesize")) {
                    ImLog.logInfo("ImMediaMonitor", "usingKey is " + cacheHitInfo.usingKey + " hitCacheSize " + cacheHitInfo.hitCacheSize);
                }
            }
        });
    }

    private void initPlayer() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 30022).isSupported) {
            return;
        }
        // The player is built with the application context, so it does not hold on to the context
        // passed to the constructor, such as an activity.
        Context applicationContext = this.context.getApplicationContext();
        this.player = new SdkPlayer(applicationContext, 0);
        this.player.setIntOption(4, 1);
        this.player.setIntOption(0, 1);
        // Quality level 2 maps to QualityLevel.SuperHigh through toQualityLevel.
        setQualityLevel(2);
        // Registered last, so the player starts calling back into this object only after its
        // options and quality are set.
        this.player.setPlayerCallback(this);
    }

    public void prepare() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 30014).isSupported) {
            return;
        }
        this.player.prepare();
    }

    public boolean isPlaying() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 30024);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only a playback state of exactly 1 counts as playing; every other value returns false.
        if (this.player.getPlaybackState() == 1) {
            return true;
        }
        return false;
    }

    /**
     * A null context throws at once; otherwise the player is built before the listener list
     * exists, and both are in place when construction returns.
     */
    public VideoFilePlayer(Context context) {
        if (context != null) {
            this.context = context;
            initPlayer();
            this.listeners = new ArrayList();
            return;
        }
        throw new RuntimeException("context can not be null!");
    }

    /**
     * Maps 0 to Standard, 1 to High and 2 to SuperHigh; any other value, such as -1 or 7, falls
     * back to Standard.
     */
    private QualityLevel toQualityLevel(int level) {
        if (level == 0) {
            return QualityLevel.Standard;
        }
        if (level == 1) {
            return QualityLevel.High;
        }
        if (level != 2) {
            return QualityLevel.Standard;
        }
        return QualityLevel.SuperHigh;
    }

    /**
     * Player info events are dropped here and never reach the listeners.
     */
    @Override
    public void onPlayerInfo(SdkPlayer sdkPlayer, int ev) {
    }

    @Override
    public void onDurationUpdate(int duration) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(duration)}, this, redirector, false, 30021).isSupported) {
            return;
        }
        // The duration is passed on unchanged to each non-null listener.
        for (PlayerListener listener : this.listeners) {
            if (listener != null) {
                listener.onDurationUpdate(duration);
            }
        }
    }

    public void setQualityLevel(int level) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(level)}, this, redirector, false, 30016).isSupported) {
            return;
        }
        this.player.setQualityLevel(toQualityLevel(level));
    }

    /**
     * Forwards the stop to the listeners with this wrapper in place of the SdkPlayer argument.
     */
    @Override
    public void onPlayerStopped(SdkPlayer sdkPlayer) {
        if (PatchProxy.proxy(new Object[]{sdkPlayer}, this, redirector, false, 30011).isSupported) {
            return;
        }
        for (PlayerListener listener : this.listeners) {
            if (listener != null) {
                listener.onPlayerStopped(this);
            }
        }
    }

    public void setSurface(Surface surface) {
        if (PatchProxy.proxy(new Object[]{surface}, this, redirector, false, 29999).isSupported) {
            return;
        }
        this.player.setSurface(surface);
    }

    @Override
    public void onPlayerStarted(SdkPlayer sdkPlayer) {
        if (PatchProxy.proxy(new Object[]{sdkPlayer}, this, redirector, false, 30004).isSupported) {
            return;
        }
        for (PlayerListener listener : this.listeners) {
            if (listener != null) {
                listener.onPlayerStarted(this);
            }
        }
    }

    /**
     * Forwards completion to the listeners with this wrapper in place of the SdkPlayer argument.
     */
    @Override
    public void onPlayerCompleted(SdkPlayer sdkPlayer) {
        if (PatchProxy.proxy(new Object[]{sdkPlayer}, this, redirector, false, 30010).isSupported) {
            return;
        }
        for (PlayerListener listener : this.listeners) {
            if (listener != null) {
                listener.onPlayerCompleted(this);
            }
        }
    }

    /**
     * Appends without checking for duplicates or null; a null entry is later skipped during
     * dispatch.
     */
    public void addListener(PlayerListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, redirector, false, 30005).isSupported) {
            return;
        }
        this.listeners.add(listener);
    }

    /**
     * Forwards readiness to the listeners with this wrapper, which they can use to start playback.
     */
    @Override
    public void onPlayerReady(SdkPlayer sdkPlayer) {
        if (PatchProxy.proxy(new Object[]{sdkPlayer}, this, redirector, false, 30003).isSupported) {
            return;
        }
        for (PlayerListener listener : this.listeners) {
            if (listener != null) {
                listener.onPlayerReady(this);
            }
        }
    }

    public void setPlayUrl(String playUrl) {
        if (PatchProxy.proxy(new Object[]{playUrl}, this, redirector, false, 29997).isSupported) {
            return;
        }
        this.player.setPlayUrl(playUrl);
    }

    public void setPlayerOption(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, redirector, false, 30019).isSupported) {
            return;
        }
        this.player.setPlayerOption(key);
    }

    /**
     * Passes the flag straight to the player without a PatchProxy check.
     */
    public void setLooping(boolean looping) {
        this.player.setLoop(looping);
    }

    public void setMute(boolean isMute) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isMute ? (byte) 1 : (byte) 0)}, this, redirector, false, 30013).isSupported) {
            return;
        }
        this.player.setMute(isMute);
    }

    @Override
    public void onMediaInfo(PlayerMediaInfo playerMediaInfo) {
        if (PatchProxy.proxy(new Object[]{playerMediaInfo}, this, redirector, false, 30020).isSupported) {
            return;
        }
        for (PlayerListener listener : this.listeners) {
            if (listener != null) {
                listener.onMediaInfo(playerMediaInfo);
            }
        }
    }

    /**
     * The incoming value is used as the new state: for example, 3 sets playState to 3, while a
     * later 5 leaves it at 3, and the listeners then receive 3.
     */
    @Override
    public void onPlayStateChanged(SdkPlayer sdkPlayer, int oldState) {
        if (PatchProxy.proxy(new Object[]{sdkPlayer, Integer.valueOf(oldState)}, this, redirector, false, 30012).isSupported) {
            return;
        }
        // Only states 0 to 3 are taken over; any other value keeps the previous state.
        if (oldState == 0) {
            this.playState = 0;
        } else if (oldState == 1) {
            this.playState = 1;
        } else if (oldState == 2) {
            this.playState = 2;
        } else if (oldState == 3) {
            this.playState = 3;
        }
        // Listeners receive the stored playState, not the raw argument, so they only ever see a
        // value from 0 to 3.
        for (PlayerListener listener : this.listeners) {
            if (listener != null) {
                listener.onPlayStateChanged(this, this.playState);
            }
        }
    }

    @Override
    public void onPlaybackEvent(SdkPlayer sdkPlayer, int newState) {
        if (PatchProxy.proxy(new Object[]{sdkPlayer, Integer.valueOf(newState)}, this, redirector, false, 30025).isSupported) {
            return;
        }
        // Listeners are not notified of this event.
        for (PlayerListener listener : this.listeners) {
        }
    }

    /**
     * For example, buffer state 2 is stored and sent on; a following 9 leaves bufferState at 2,
     * and 2 is sent again.
     */
    @Override
    public void onBufferStateChanged(SdkPlayer sdkPlayer, int newState) {
        if (PatchProxy.proxy(new Object[]{sdkPlayer, Integer.valueOf(newState)}, this, redirector, false, 30002).isSupported) {
            return;
        }
        // Only states 0 to 3 are taken over; any other value keeps the previous state.
        if (newState == 0) {
            this.bufferState = 0;
        } else if (newState == 1) {
            this.bufferState = 1;
        } else if (newState == 2) {
            this.bufferState = 2;
        } else if (newState == 3) {
            this.bufferState = 3;
        }
        for (PlayerListener listener : this.listeners) {
            if (listener != null) {
                listener.onBufferStateChanged(this, this.bufferState);
            }
        }
    }

    /**
     * Width and height are passed on unchanged, with this wrapper in place of the SdkPlayer.
     */
    @Override
    public void onVideoSizeChanged(SdkPlayer sdkPlayer, int width, int height) {
        if (PatchProxy.proxy(new Object[]{sdkPlayer, Integer.valueOf(width), Integer.valueOf(height)}, this, redirector, false, 30006).isSupported) {
            return;
        }
        for (PlayerListener listener : this.listeners) {
            if (listener != null) {
                listener.onVideoSizeChanged(this, width, height);
            }
        }
    }
}
