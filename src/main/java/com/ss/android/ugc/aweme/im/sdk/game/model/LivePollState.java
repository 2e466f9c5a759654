package com.ss.android.ugc.aweme.im.sdk.game.model;

/**
 * The poll state of one room: whether a status request is in flight, and when the last one
 * succeeded (0 when it failed or none has finished).
 */
public final class LivePollState {
    public boolean polling;
    public long lastPollingTime;

    public LivePollState(boolean polling, long lastPollingTime) {
        this.polling = polling;
        this.lastPollingTime = lastPollingTime;
    }
}
