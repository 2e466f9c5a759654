package com.ss.engine;

import com.ss.engine.media.PlayerMediaInfo;

/**
 * The events of one SdkPlayer's playback, as its engine reports them; a listener takes those it needs.
 */
public interface PlayerCallback {
    default void onError(PlayerMediaInfo info) {
    }

    default void onCompletion(SdkPlayer player) {
    }

    default void onPrepared(SdkPlayer player) {
    }

    default void onPlaybackStateChanged(SdkPlayer player, int state) {
    }

    default void onStateChanged(SdkPlayer player, int state) {
    }

    default void onStatusCode(int code) {
    }

    default void onPrepare(SdkPlayer player) {
    }

    default void onVideoSizeChanged(SdkPlayer player, int width, int height) {
    }

    default void onRenderStart(SdkPlayer player) {
    }

    default void onLoadStateChanged(SdkPlayer player, int state) {
    }

    default void onBufferingUpdate(SdkPlayer player, int percent) {
    }
}
