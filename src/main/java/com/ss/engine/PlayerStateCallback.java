package com.ss.engine;

import com.ss.engine.media.PlayerMediaInfo;

/**
 * The playback events of one SdkPlayer as set by setPlayerCallback: ready, started, stopped,
 * completed, and the play and buffer states.
 */
public interface PlayerStateCallback {
    void onPlayerReady(SdkPlayer player);

    void onPlayerStarted(SdkPlayer player);

    void onPlayerStopped(SdkPlayer player);

    void onPlayerCompleted(SdkPlayer player);

    void onPlayStateChanged(SdkPlayer player, int state);

    void onBufferStateChanged(SdkPlayer player, int state);

    void onVideoSizeChanged(SdkPlayer player, int width, int height);

    void onPlaybackEvent(SdkPlayer player, int event);

    void onPlayerInfo(SdkPlayer player, int info);

    void onDurationUpdate(int duration);

    void onMediaInfo(PlayerMediaInfo info);

    void onErrorStateChanged(boolean hasError);
}
