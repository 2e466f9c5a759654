/*
 * Implements both player events with empty bodies, so every event sent to it is ignored.
 */
package com.ss.android.ugc.aweme.simkit.impl.callback;

public class NoOpCallback implements PlayerCallback {
    @Override
    public void onPlaybackStat(String playType, long progress, long duration) {
    }

    @Override
    public void onFlagChanged(String flag, boolean state) {

    }
}
