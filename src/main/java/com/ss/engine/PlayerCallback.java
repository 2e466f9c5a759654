package com.ss.engine;

import com.ss.engine.media.PlayerMediaInfo;

/**
 * The events of one SdkPlayer's playback.
 */
public interface PlayerCallback {
    void onError(PlayerMediaInfo info);

    void onCompletion(SdkPlayer player);

    void onPrepared(SdkPlayer player);

    void onPlaybackStateChanged(SdkPlayer player, int state);

    void onStateChanged(SdkPlayer player, int state);

    void onStatusCode(int code);

    void onPrepare(SdkPlayer player);

    void onVideoSizeChanged(SdkPlayer player, int width, int height);

    void onRenderStart(SdkPlayer player);

    void onLoadStateChanged(SdkPlayer player, int state);

    void onBufferingUpdate(SdkPlayer player, int percent);
}
