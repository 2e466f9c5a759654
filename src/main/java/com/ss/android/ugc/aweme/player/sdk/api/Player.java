/*
 * Contract for a single media player. Callers configure it with a surface, options, listeners and
 * a VideoModel or URL, drive it through prepare, start, pause, resume, seek, stop and release, and
 * query its position, duration and status. The nested types give the callback shapes (PlayListener
 * and its no-op PlayListenerAdapter), a priority scale, and the PlayerInfo/PlaybackStats snapshot
 * that getStatus returns. Many optional features are default methods that do nothing or return
 * fixed values, so a minimal implementation supplies only the abstract members. Some defaults
 * delegate: reset calls stop, and the flag-taking play overloads call the two-argument play.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.model.DubbingProvider;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.playerkit.api.EventCallback;
import com.ss.ttm.player.PlaybackParams;
import com.ss.android.ugc.playerkit.model.PlayerMetadata;
import com.ss.android.ugc.playerkit.engine.config.PlayerOptions;
import com.ss.engine.model.VideoModel;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface Player {

    /**
     * The four levels are declared from lowest to highest, so ordinal order matches priority
     * order.
     */
    enum PlayerPriority {
        LOW,
        NORMAL,
        HIGH,
        CRITICAL;

        /**
         * A single static field shared by all constants, not one per constant.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Seven callbacks here are abstract (onPrepared, onCustomEvent, onProgress, onBitrateChanged,
     * onLoadingChanged, onPause, onStop); the rest default to no-ops.
     */
    interface PlayListener {
        void onPrepared();

        default void onParamChanged(int key, float value) {
        }

        void onCustomEvent(int what, int extra, Object obj);

        default void onJsonEvent(int what, JSONObject json) {
        }

        void onProgress(long position);

        default void onBufferUpdate(long position, int percent) {
        }

        void onBitrateChanged(PlaySource playSource, int bitrate);

        void onLoadingChanged(boolean loading);

        default void onStart() {
        }

        default void onMuteChanged(boolean muted) {
        }

        void onPause();

        void onStop();

        default void onSeekComplete() {
        }

        default void onFirstFrame() {
        }

        default void onRenderStart() {
        }

        default void onError() {
        }

        default void onBufferingEnd() {
        }

        default void onCompletion() {
        }
    }

    /**
     * Gives every PlayListener method an empty body, so a subclass overrides only what it needs
     * instead of all seven abstract callbacks.
     */
    class PlayListenerAdapter implements PlayListener {
        @Override
        public void onPrepared() {
        }

        @Override
        public void onParamChanged(int key, float value) {
        }

        @Override
        public void onCustomEvent(int what, int extra, Object obj) {
        }

        @Override
        public void onJsonEvent(int what, JSONObject json) {
        }

        @Override
        public void onProgress(long position) {
        }

        @Override
        public void onBufferUpdate(long position, int percent) {
        }

        @Override
        public void onBitrateChanged(PlaySource playSource, int bitrate) {
        }

        @Override
        public void onLoadingChanged(boolean loading) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onMuteChanged(boolean muted) {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onSeekComplete() {
        }

        @Override
        public void onFirstFrame() {
        }

        @Override
        public void onRenderStart() {
        }

        @Override
        public void onError() {
        }

        @Override
        public void onBufferingEnd() {
        }

        @Override
        public void onCompletion() {
        }
    }

    /**
     * Plain mutable holder; every field starts at 0 and nothing in this interface fills it.
     */
    class PlaybackStats {
        public long prepareMs;
        public long startMs;
        public long firstFrameMs;
        public long pauseMs;
        public long seekMs;
        public long stallMs;
        public long releaseMs;
        public long totalPlayMs;
    }

    /**
     * Status snapshot type returned by getStatus here and by PlayerController.getState.
     */
    class PlayerInfo {
        /**
         * Each field is volatile, so a write on one thread is visible to readers on other threads,
         * but a group of fields is not updated atomically.
         */
        public volatile int state;
        public volatile int videoWidth;
        public volatile int videoHeight;
        public volatile int rotation;
        public volatile int bitrate;
        public volatile long duration;
        /**
         * Reference fields such as stats, options, url and source start as null.
         */
        public volatile PlaybackStats stats;
        public volatile DubbingProvider options;
        public volatile int errorCode;
        public volatile int retryCount;
        public volatile int bufferedPercent;
        public volatile int surfaceType;
        public volatile String url;
        public volatile PlayerMetadata source;
        public volatile String tag;

        /**
         * Only tag gets a starting value, so it is never null on a new instance; the int and long
         * fields start at 0.
         */
        public PlayerInfo() {
            this.tag = "";
        }
    }

    /**
     * Predicate over surfaces that returns true for a surface to accept.
     */
    interface SurfaceFilter {
        boolean accept(Surface surface);
    }

    /**
     * The default reset only calls stop(); release() is not called.
     */
    default void reset() {
        stop();
    }

    /**
     * Drops the flag and forwards to the two-argument play, so implementations that ignore the
     * flag need not override this.
     */
    default void play(VideoModel videoModel, Map<String, Object> options, boolean flag) {
        play(videoModel, options);
    }

    /**
     * Same forwarding as the VideoModel overload, for a URL.
     */
    default void play(String url, Map<String, Object> options, boolean flag) {
        play(url, options);
    }

    float getParam(int key);

    void prepare();

    void setSpeed(float speed);

    void setVolume(float left, float right);

    void setSurfaceSize(int width, int height);

    default void notifyEvent(int what, Bundle bundle) {
    }

    default void notifyEvent(int what, String message) {
    }

    void setSurface(Surface surface);

    void setSurfaceHolder(SurfaceHolder surfaceHolder);

    default void setCallback(PlayerEventListener playerEventListener) {
    }

    void setProgressListener(ProgressListener progressListener);

    void setPlayListener(PlayListener playListener);

    default void setPriority(PlayerPriority playerPriority) {
    }

    void setTimeListener(TimeListener timeListener);

    default void setExtension(PlayerExtension playerExtension) {
    }

    void setOptions(PlayerOptions playerOptions);

    default void setPlayConfig(PlayConfig playConfig, ExtendedPlayListener extendedPlayListener) {
    }

    void setEventCallback(EventCallback eventCallback);

    void play(VideoModel videoModel, Map<String, Object> options);

    default void setPlaybackParams(PlaybackParams playbackParams) {
    }

    default void setTag(String tag) {
    }

    void setDataSource(String url, PlayerConfig playerConfig);

    void play(String url, Map<String, Object> options);

    void setSurfaces(List<Surface> surfaces);

    default void setMute(boolean mute, Bundle bundle) {
    }

    void start();

    default void setLoopCount(int count) {
    }

    void setLooping(boolean looping);

    void pause();

    /**
     * The int overload is a separate no-op default and does not forward to setSpeed(float).
     */
    default void setSpeed(int speed) {
    }

    void setMuted(boolean muted);

    void stop();

    /**
     * The default ignores the position.
     */
    default void seekTo(int position) {
    }

    default void setAutoRelease(boolean autoRelease) {
    }

    void release();

    default void setSilent(boolean silent) {
    }

    /**
     * Returns -1.0F unless overridden; this negative value lets callers tell it apart from any
     * positive speed.
     */
    default float getSpeed() {
        return -1.0F;
    }

    default void setCached(boolean cached) {
    }

    void resume();

    boolean isPlaying();

    boolean isPrepared();

    void clearSurface();

    boolean isReleased();

    default boolean isCached() {
        return false;
    }

    default boolean isLooping() {
        return false;
    }

    default boolean isMuted() {
        return false;
    }

    default boolean isSilent() {
        return false;
    }

    /**
     * The other boolean queries here default to false, but this one defaults to true.
     */
    default boolean isAutoRelease() {
        return true;
    }

    long getCurrentPosition();

    long getDuration();

    String getUrl();

    PlayerInfo getStatus();

    boolean isBuffering();

    /**
     * Lifecycle hooks that default to no-ops; they are separate from start, pause and stop, which
     * are abstract.
     */
    default void onStart() {
    }

    default void onPause() {
    }

    default void onStop() {
    }
}
