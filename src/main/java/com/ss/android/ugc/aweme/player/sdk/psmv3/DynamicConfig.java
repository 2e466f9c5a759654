package com.ss.android.ugc.aweme.player.sdk.psmv3;

/**
 * The session manager's experiment switches, read when a recycler is made.
 */
public class DynamicConfig {
    /** Keep sessions that play sound out of the pool. */
    public boolean disableAudioRecycle;
    /** Keep sessions that play H.264 out of the pool. */
    public boolean disable264Recycle;

    public boolean getDisableAudioRecycle() {
        return disableAudioRecycle;
    }

    public boolean getDisable264Recycle() {
        return disable264Recycle;
    }
}
