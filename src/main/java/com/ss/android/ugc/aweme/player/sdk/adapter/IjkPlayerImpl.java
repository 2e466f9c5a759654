/*
 * Wraps the platform MediaPlayer behind the Player interface for playing a url. A url goes in
 * through setDataSource, prepare starts an asynchronous prepare, and the prepared callback sets
 * the prepared flag and starts playback when a start was asked for before it was ready. The flags
 * prepared, preparing and startWhenPrepared carry that order between calls and callbacks. While
 * playing, a runnable on the main-thread handler reports the position to the three listeners every
 * PROGRESS_INTERVAL_MS and reschedules itself. After release the MediaPlayer field is null, so the
 * null-guarded calls do nothing.
 */
package com.ss.android.ugc.aweme.player.sdk.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.android.ugc.aweme.player.sdk.api.Player;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerConfig;
import com.ss.android.ugc.aweme.player.sdk.api.ProgressListener;
import com.ss.android.ugc.aweme.player.sdk.api.TimeListener;
import com.ss.android.ugc.playerkit.api.EventCallback;
import com.ss.android.ugc.playerkit.engine.config.PlayerOptions;
import com.ss.android.ugc.playerkit.model.MediaModel2;
import com.ss.engine.model.VideoModel;

import java.util.List;
import java.util.Map;

/**
 * The player that plays a url on the platform's media player. It plays urls only: an engine
 * video model is reported as an error. While it plays, it tells its progress every half second.
 */
public class IjkPlayerImpl implements Player {
    /**
     * Keys read by getParam; any other key returns -1.
     */
    public static final int PARAM_SPEED = 8;
    public static final int PARAM_BUFFER_PERCENT = 9;
    public static final int PARAM_VOLUME = 10;
    private static final long PROGRESS_INTERVAL_MS = 500;

    public final Context context;
    public final boolean hardwareDecode;
    public final boolean cacheEnabled;
    public final boolean debugEnabled;
    public final MediaModel2 mediaModel;
    /**
     * Shared with callers through getStatus, which refreshes state and duration before handing it
     * out; the listeners fill in the url, error code, buffer percent and video size.
     */
    public final PlayerInfo status = new PlayerInfo();
    /**
     * The progress tick is posted here, so it runs on the main thread whichever thread calls
     * start.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private String url;
    private PlayListener playListener;
    private ProgressListener progressListener;
    private TimeListener timeListener;
    public PlayerOptions options;
    public EventCallback eventCallback;
    /**
     * True only between a prepared callback and the next reset, stop or release; most queries
     * return 0 or do nothing until it is set.
     */
    private volatile boolean prepared;
    private volatile boolean released;
    private volatile boolean buffering;
    /**
     * Set by play or by start before preparation, and cleared by pause and stop, so a pause during
     * preparation keeps the prepared callback from starting playback.
     */
    private boolean startWhenPrepared;
    private boolean preparing;
    private boolean looping;
    private boolean muted;
    private float volume = 1.0f;
    private float speed = 1.0f;
    private int bufferedPercent;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            // Ends the loop without rescheduling once playback stops, the player is released or
            // the MediaPlayer is gone, so the tick never outlives playback.
            if (mediaPlayer == null || released || !isPlaying()) {
                return;
            }
            long position = getCurrentPosition();
            if (playListener != null) {
                playListener.onProgress(position);
            }
            if (progressListener != null) {
                progressListener.onPlayProgress(position);
            }
            if (timeListener != null) {
                timeListener.onTick(position);
            }
            // Reposts itself: at 500 ms, ten seconds of playback gives about twenty reports to
            // each listener.
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public IjkPlayerImpl(Context context) {
        this(context, false, false, false, null);
    }

    public IjkPlayerImpl(Context context, boolean hardwareDecode, boolean cacheEnabled, boolean debugEnabled, MediaModel2 mediaModel) {
        this.context = context;
        this.hardwareDecode = hardwareDecode;
        this.cacheEnabled = cacheEnabled;
        this.debugEnabled = debugEnabled;
        this.mediaModel = mediaModel;
        this.mediaPlayer = createMediaPlayer();
    }

    /**
     * Builds the MediaPlayer and routes each of its callbacks into the flags, the status object
     * and the listeners.
     */
    private MediaPlayer createMediaPlayer() {
        MediaPlayer player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            preparing = false;
            // Records the duration as soon as it is known, before any listener is told.
            status.duration = mp.getDuration();
            if (playListener != null) {
                playListener.onPrepared();
            }
            if (timeListener != null) {
                timeListener.onPrepare();
            }
            // Completes a start that came before preparation ended; start now sees prepared and
            // plays.
            if (startWhenPrepared) {
                start();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (playListener != null) {
                playListener.onCompletion();
            }
            if (timeListener != null) {
                timeListener.onEnd(getDuration());
            }
        });
        // The error code goes into status and the listener is told with no arguments.
        player.setOnErrorListener((mp, what, extra) -> {
            status.errorCode = what;
            if (playListener != null) {
                playListener.onError();
            }
            // Returning true marks the error as handled, so the platform does not go on to call
            // the completion listener.
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            // Buffering start and end set one flag; the listener gets onLoadingChanged for both
            // and onBufferingEnd only on the end.
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                buffering = what == MediaPlayer.MEDIA_INFO_BUFFERING_START;
                if (playListener != null) {
                    playListener.onLoadingChanged(buffering);
                    if (!buffering) {
                        playListener.onBufferingEnd();
                    }
                }
            } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && playListener != null) {
                playListener.onFirstFrame();
                playListener.onRenderStart();
            }
            return false;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            bufferedPercent = percent;
            status.bufferedPercent = percent;
            if (playListener != null) {
                playListener.onBufferUpdate(getCurrentPosition(), percent);
            }
            if (progressListener != null) {
                // Turns the percent into a position: a 20000 ms duration at 50 percent gives
                // 10000; the duration is a long, so the product does not overflow.
                progressListener.onBufferProgress(getDuration() * percent / 100);
            }
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            status.videoWidth = width;
            status.videoHeight = height;
        });
        player.setOnSeekCompleteListener(mp -> {
            if (playListener != null) {
                playListener.onSeekComplete();
            }
        });
        return player;
    }

    @Override
    public float getParam(int key) {
        switch (key) {
            case PARAM_SPEED:
                return speed;
            case PARAM_BUFFER_PERCENT:
                return bufferedPercent;
            case PARAM_VOLUME:
                // Reports 0 while muted even though the stored volume is kept for unmuting.
                return muted ? 0 : volume;
            default:
                return -1;
        }
    }

    @Override
    public void prepare() {
        // Skips when no url was set or a prepare is already done or under way, so prepareAsync is
        // not called twice.
        if (mediaPlayer == null || url == null || prepared || preparing) {
            return;
        }
        try {
            mediaPlayer.prepareAsync();
            // Set only after prepareAsync returns, so a refused call leaves preparing false and a
            // later prepare may retry.
            preparing = true;
        } catch (IllegalStateException e) {
            if (playListener != null) {
                playListener.onError();
            }
        }
    }

    @Override
    public void setSpeed(float speed) {
        // The speed is stored at once, but reaches the MediaPlayer only when prepared; a speed set
        // earlier is applied by preRender-style callers calling again, not by the prepared
        // callback.
        this.speed = speed;
        if (mediaPlayer != null && prepared) {
            try {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
            } catch (IllegalStateException | IllegalArgumentException e) {
                // The platform player refuses a speed it cannot play; the old one stays.
            }
        }
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setVolume(float left, float right) {
        // Both channels get the louder side: left 0.3 and right 0.8 set 0.8 on each.
        volume = Math.max(left, right);
        applyVolume();
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float value = muted ? 0 : volume;
            mediaPlayer.setVolume(value, value);
        }
    }

    @Override
    public void setSurfaceSize(int width, int height) {
        // Only records the size in status; the MediaPlayer is not told.
        status.videoWidth = width;
        status.videoHeight = height;
    }

    @Override
    public void setSurface(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
    }

    @Override
    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    /** Kept for the engine; the platform player takes no engine options. */
    @Override
    public void setOptions(PlayerOptions playerOptions) {
        this.options = playerOptions;
    }

    /** Kept for the engine; the platform player sends no engine events. */
    @Override
    public void setEventCallback(EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void play(VideoModel videoModel, Map<String, Object> options) {
        // A video model cannot be played here, so it is reported at once as error -1 and the
        // options are ignored.
        status.errorCode = -1;
        if (playListener != null) {
            playListener.onError();
        }
    }

    @Override
    public void setDataSource(String url, PlayerConfig playerConfig) {
        if (mediaPlayer == null || url == null) {
            return;
        }
        try {
            // Reset returns a used MediaPlayer to its idle state, which setDataSource needs; it
            // also drops looping and volume, so both are set again below.
            mediaPlayer.reset();
            prepared = false;
            preparing = false;
            mediaPlayer.setDataSource(url);
            mediaPlayer.setLooping(looping);
            applyVolume();
            // The url and status url are updated only after every step above succeeded.
            this.url = url;
            status.url = url;
        } catch (Exception e) {
            status.errorCode = -1;
            if (playListener != null) {
                playListener.onError();
            }
        }
    }

    @Override
    public void play(String url, Map<String, Object> options) {
        setDataSource(url, null);
        // Set after setDataSource, which does not touch it, and before prepare, so the prepared
        // callback starts playback.
        startWhenPrepared = true;
        prepare();
    }

    /** The platform player draws on one surface: the first of the list. */
    @Override
    public void setSurfaces(List<Surface> surfaces) {
        setSurface(surfaces == null || surfaces.isEmpty() ? null : surfaces.get(0));
    }

    @Override
    public void start() {
        if (mediaPlayer == null || released) {
            return;
        }
        // Not prepared yet: the start is recorded and preparation begun, and the prepared callback
        // finishes it.
        if (!prepared) {
            startWhenPrepared = true;
            prepare();
            return;
        }
        mediaPlayer.start();
        if (playListener != null) {
            playListener.onStart();
        }
        // Removing the tick before posting keeps repeated starts from running two ticks at once.
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
    }

    @Override
    public void seekTo(int position) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public void pause() {
        // Cleared even when nothing is playing, so a pending preparation does not start playback
        // afterwards.
        startWhenPrepared = false;
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progressTick);
            if (playListener != null) {
                playListener.onPause();
            }
            if (timeListener != null) {
                timeListener.onPause();
            }
        }
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        applyVolume();
        if (playListener != null) {
            playListener.onMuteChanged(muted);
        }
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public void stop() {
        startWhenPrepared = false;
        handler.removeCallbacks(progressTick);
        if (mediaPlayer != null && prepared) {
            mediaPlayer.stop();
            // A stopped MediaPlayer must be prepared again before it can start, so the flag is
            // dropped and prepare will run prepareAsync again.
            prepared = false;
        }
        if (playListener != null) {
            playListener.onStop();
        }
        if (timeListener != null) {
            timeListener.onStop();
        }
    }

    @Override
    public void release() {
        // The tick goes first, so it cannot run against the MediaPlayer while or after it is
        // released.
        handler.removeCallbacks(progressTick);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // With the field null, every later call returns early or reports nothing.
            mediaPlayer = null;
        }
        prepared = false;
        preparing = false;
        released = true;
    }

    @Override
    public void resume() {
        start();
        if (timeListener != null) {
            timeListener.onResume();
        }
    }

    @Override
    public boolean isPlaying() {
        try {
            return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void clearSurface() {
        setSurface(null);
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public PlayerInfo getStatus() {
        // State 0 when released or not prepared, 1 when prepared but not playing, and 2 while
        // playing.
        status.state = released ? 0 : isPlaying() ? 2 : prepared ? 1 : 0;
        status.duration = getDuration();
        return status;
    }

    @Override
    public boolean isBuffering() {
        return buffering;
    }
}
