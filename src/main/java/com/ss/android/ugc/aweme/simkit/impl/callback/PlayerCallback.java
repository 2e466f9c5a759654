/*
 * Two player events: playback statistics with progress and duration, and a named flag changing
 * state.
 */
package com.ss.android.ugc.aweme.simkit.impl.callback;

public interface PlayerCallback {
    void onPlaybackStat(String playType, long progress, long duration);

    void onFlagChanged(String flag, boolean state);
}
