/*
 * Callback surface for player events that extends OnPreRenderListener. Every method added here has
 * an empty default body, so a listener registered through ISimPlayer.addListener overrides only
 * the events it needs. Most events carry a sourceId string. The view-level ones, such as
 * visibility, playing, volume, size, render info, player info and finish, carry none.
 */
package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.playerkit.model.PlaybackEvent;
import com.ss.android.ugc.playerkit.model.RenderInfo;
import com.ss.android.ugc.playerkit.model.VideoSize;

import org.json.JSONObject;

public interface SimPlayerListener extends OnPreRenderListener {
    default void onVideoStart(String sourceId) {}

    default void onVideoSizeChanged(String sourceId, VideoSize size) {}

    /**
     * percent is an int, so progress arrives in whole-percent steps, for example 0, 1 and so on up
     * to 100.
     */
    default void onProgress(String sourceId, int percent) {}

    default void onLoad(String sourceId, long loadedSize, int percent) {}

    default void onSpeedChanged(String sourceId, int speed, float score) {}

    /**
     * Player errors and source errors come through separate callbacks, both as a PlaybackEvent, so
     * a listener that wants every failure overrides both.
     */
    default void onPlayerError(String sourceId, PlaybackEvent error) {}

    default void onSourceError(String sourceId, PlaybackEvent error) {}

    default void onBufferChanged(String sourceId, int bufferSize, int percent) {}

    default void onRangeChanged(String sourceId, long duration, long bitrate) {}

    default void onDuration(String sourceId, long duration) {}

    default void onVisibilityChanged(boolean visible) {}

    default void onPlayingChanged(boolean isPlaying) {}

    default void onVolumeChanged(float volume) {}

    default void onSizeChanged(VideoSize size) {}

    default void onRenderInfo(RenderInfo info) {}

    default void onPlayerInfo(PlaybackEvent info) {}

    default void onFinish(PlaybackEvent info) {}

    default void onJsonEvent(String sourceId, JSONObject event) {}

    default void onCustomEvent(String event, int id, JSONObject data) {}

    default void onFlagChanged(String flag, boolean newValue) {}

    /**
     * The old state arrives as a PlaySource while the new state is a plain int, so the two cannot
     * be compared directly.
     */
    default void onPlayerStateChanged(String source, PlaySource oldState, int newState) {}
    /**
     * The one-argument hooks that follow are keyed by source id only. Like the rest, they do
     * nothing unless overridden.
     */
    default void onStateFlag(String sourceId, boolean flag){}
    default void onPauseFlag(String sourceId, boolean flag){}
    default void onResumeFlag(String sourceId, boolean flag){}
    default void onSourceReady(String sourceId){}
    default void onRelease(String sourceId){}
    default void onPrepare(String sourceId){}
    default void onResume(String sourceId){}
    default void onPause(String sourceId){}
    default void onCancel(String sourceId){}
    default void onComplete(String sourceId){}
    default void onPrepared(String sourceId){}
    default void onRenderStart(String sourceId){}
    default void onRenderFirstFrame(String sourceId){}
}
