/*
 * Callback surface for playback UI events, mostly keyed by a source id string: prepare, play,
 * pause, resume, buffering, seek, first frame, bitrate and size changes, completion, failure and
 * stop. Many events come in overloads that add a PlayerStatus or a JSONObject, or that drop the
 * source id. Each overload is a separate default no-op, so an implementer must override the exact
 * overload the caller invokes. onPlayCompleted(String) is the only abstract method, which makes
 * this a functional interface that a lambda can implement.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.playerkit.model.FrameInfo;
import com.ss.android.ugc.playerkit.model.PlayError;
import com.ss.android.ugc.playerkit.model.PlayerStatus;

import org.json.JSONObject;

public interface OnUIPlayListener {
    /**
     * Returns null unless an implementation overrides it, so callers must handle a null result.
     */
    default OnUIPlayListener getWrapperedListener() {
        return null;
    }

    /**
     * The percent arrives together with the total duration; no range is enforced here.
     */
    default void onBufferedPercent(String sourceId, long duration, int percent) {
    }

    default void onBufferedTimeMs(String sourceId, long timeMs) {
    }

    default void onBuffering(String sourceId, boolean buffering) {
    }

    default void onBuffering(String sourceId, boolean buffering, PlayerStatus playerStatus) {
    }

    /**
     * Variant without a source id; overriding the id-taking versions does not catch these calls.
     */
    default void onBuffering(boolean buffering) {
    }

    default void onCompleteLoaded(String sourceId, boolean loaded) {
    }

    default void onDecoderBuffering(String sourceId, boolean buffering) {
    }

    default void onDecoderBuffering(String sourceId, boolean buffering, PlayerStatus playerStatus) {
    }

    default void onDecoderBuffering(boolean buffering) {
    }

    default void onPausePlay(String sourceId) {
    }

    default void onPausePlay(String sourceId, PlayerStatus playerStatus) {
    }

    void onPlayCompleted(String sourceId);

    /**
     * The count overload is independent of onPlayCompleted(String); an implementation that wants
     * both must override both.
     */
    default void onPlayCompleted(String sourceId, int count) {
    }

    /**
     * A hook separate from onPlayCompleted, with its own PlayerStatus overload.
     */
    default void onPlayCompletedFirstTime(String sourceId) {
    }

    default void onPlayCompletedFirstTime(String sourceId, PlayerStatus playerStatus) {
    }

    default void onPlayFailed(PlayError playError) {
    }

    default void onPlayFailed(String sourceId, PlayError playError) {
    }

    default void onPlayFailed(String sourceId, PlayError playError, PlayerStatus playerStatus) {
    }

    default void onPlayPause(String sourceId) {
    }

    default void onPlayPrepare(String sourceId) {
    }

    default void onPlayProgressChange(float progress) {
    }

    default void onPlayProgressChange(String sourceId, long position, long duration) {
    }

    default void onPlayRelease(String sourceId) {
    }

    default void onPlayStop(String sourceId) {
    }

    default void onPlayStop(String sourceId, JSONObject info) {
    }

    default void onPlayStop(String sourceId, JSONObject info, PlayerStatus playerStatus) {
    }

    /**
     * Overload that takes a boolean instead of a JSON info object; which one is called depends on
     * the caller.
     */
    default void onPlayStop(String sourceId, boolean flag) {
    }

    default void onPlayerInternalEvent(String sourceId, int what, JSONObject extra) {
    }

    default void onPlaying(String sourceId) {
    }

    default void onPlaying(String sourceId, PlayerStatus playerStatus) {
    }

    default void onPreRenderSessionMissed(String sourceId) {
    }

    default void onPreparePlay(String sourceId) {
    }

    default void onPreparePlay(String sourceId, PlayerStatus playerStatus) {
    }

    default void onRenderFirstFrame(FrameInfo frameInfo) {
    }

    default void onRenderFirstFrame(String sourceId, FrameInfo frameInfo) {
    }

    default void onRenderFirstFrameFromResume(String sourceId) {
    }

    default void onRenderReady(PlayerStatus playerStatus) {
    }

    default void onResumePlay(String sourceId) {
    }

    default void onResumePlay(String sourceId, PlayerStatus playerStatus) {
    }

    default void onRetryOnError(PlayError playError) {
    }

    default void onRetryOnError(String sourceId, PlayError playError) {
    }

    default void onSeekEnd(String sourceId, boolean success) {
    }

    /**
     * Seek start carries both an int position and a float progress.
     */
    default void onSeekStart(String sourceId, int position, float progress) {
    }

    default void onVideoBitrateChanged(String sourceId, PlaySource playSource, int bitrate) {
    }

    default void onVideoSizeChanged(String sourceId, int width, int height) {
    }
}
