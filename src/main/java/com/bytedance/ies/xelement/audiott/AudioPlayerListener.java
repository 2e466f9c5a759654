/*
 * Callbacks that AudioEnginePlayer relays from its engine, delivered to listeners in registration
 * order.
 */
package com.bytedance.ies.xelement.audiott;

import com.ss.engine.PlayerError;
import com.ss.engine.SdkPlayer;
import com.ss.engine.media.PlayerMediaInfo;

import kotlin.Metadata;

/**
 * 音频播放状态监听器。
 */
@Metadata
public interface AudioPlayerListener {

    void onPrepared(SdkPlayer player);

    void onPlay(SdkPlayer player);

    void onPause(SdkPlayer player);

    void onCompletion(SdkPlayer player);

    void onStateChanged(SdkPlayer player, int state);

    void onMetadata(PlayerMediaInfo info);

    void onAudioError(PlayerError error);

    void onBuffering(int bufferedPercent);

    void onError(SdkPlayer player, int code);

    void onInfo(SdkPlayer player, int code);

    void onSeekComplete(SdkPlayer player, int code);

    /**
     * Called every progressIntervalMs while the engine state is 1, and once more when it changes,
     * with getCurrentPlaybackTime widened to long.
     */
    void onProgress(long currentTime);
}
