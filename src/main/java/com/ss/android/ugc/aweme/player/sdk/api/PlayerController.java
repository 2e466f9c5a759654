/*
 * Contract for a higher-level controller that plays a MediaSource or URL. It accepts a
 * PlayerProvider, a cache provider, and several kinds of listeners: UI listeners that can be added
 * and removed, plus JSON, progress, event and extended listeners. It exposes the same
 * drive-and-query calls as Player, adding setup, flush, cancel, recycle and clearCache. Its state
 * query returns the same PlayerInfo snapshot as Player.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.android.ugc.playerkit.api.EventCallback;
import com.ss.android.ugc.playerkit.api.Mapper;
import com.ss.android.ugc.playerkit.model.MediaSource;
import com.ss.ttm.player.PlaybackParams;

public interface PlayerController {
    /**
     * Player.reset defaults to stop, but this default releases.
     */
    default void reset() {
        release();
    }

    float getParam(int key);

    void prepare();

    /**
     * A single-volume overload alongside the stereo one; both are abstract.
     */
    void setVolume(float volume);

    void setVolume(float left, float right);

    void setSurfaceSize(int width, int height);

    default void notifyEvent(int what, Bundle bundle) {
    }

    void setSurface(Surface surface);

    void setSurfaceHolder(SurfaceHolder surfaceHolder);

    /**
     * Paired with removePlayListener, which returns a boolean.
     */
    void addPlayListener(OnUIPlayListener onUIPlayListener);

    default void setCallback(PlayerEventListener playerEventListener) {
    }

    default void setExtendedListener(ExtendedPlayListener extendedPlayListener) {
    }

    void setOptions(PlayerConfig playerConfig);

    void setJsonListener(JsonEventListener jsonEventListener);

    void setProgressListener(ProgressListener progressListener);

    void setProvider(PlayerProvider playerProvider);

    /** Gives the cached server response, as JSON, of a play key; read when a play fails. */
    void setCacheProvider(Mapper<String, String> cacheProvider);

    default void setPriority(Player.PlayerPriority playerPriority) {
    }

    default void setExtension(PlayerExtension playerExtension) {
    }

    void setEventCallback(EventCallback eventCallback);

    default void setPlaybackParams(PlaybackParams playbackParams) {
    }

    /**
     * The one-argument form is abstract, while the overload that takes an ExtendedPlayListener is
     * a no-op default, so an implementation must override that overload for it to have any effect.
     */
    void setVideoModel(MediaSource mediaSource);

    default void setVideoModel(MediaSource mediaSource, ExtendedPlayListener extendedPlayListener) {
    }

    void setUrl(String url);

    default void setLooping(boolean looping) {
    }

    default void setMute(boolean mute, Bundle bundle) {
    }

    void start();

    default void seekTo(int position) {
    }

    /**
     * Takes the surface to clear, whereas Player.clearSurface takes no argument.
     */
    void clearSurface(Surface surface);

    boolean removePlayListener(OnUIPlayListener onUIPlayListener);

    void pause();

    default void setSpeed(int speed) {
    }

    void release();

    void stop();

    void resume();

    void recycle();

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    default boolean isCached() {
        return false;
    }

    default boolean isLooping() {
        return false;
    }

    default boolean isMuted() {
        return false;
    }

    String getUrl();

    void setup();

    void flush();

    void cancel();

    void clearCache();

    Player.PlayerInfo getState();

    boolean isPrepared();

    boolean isBuffering();

    boolean isReleased();

    default void dispose() {
    }
}
