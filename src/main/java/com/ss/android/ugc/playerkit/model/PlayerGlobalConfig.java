/*
 * The host app implements this to give its player-wide switches; only the last two methods have
 * defaults, so an implementation must supply every other one.
 */
package com.ss.android.ugc.playerkit.model;

/**
 * App-wide player settings.
 */
public interface PlayerGlobalConfig {
    MediaModel2.PlayerConfigEntry getPlayerType();

    int getPlayerMode();

    boolean isAsyncInitEnabled();

    boolean isHardwareDecodeEnabled();

    int getPreloadCount();

    boolean isSurfaceReuseEnabled();

    boolean isDebugEnabled();

    int getRetryCount();

    double getNetworkSpeed();

    boolean isLoopEnabled();

    boolean isMuteEnabled();

    boolean isCacheEnabled();

    /**
     * Off unless an implementation overrides it, while playback below defaults to on.
     */
    default boolean isPlayerServiceEnabled() {
        return false;
    }

    default boolean isPlaybackEnabled() {
        return true;
    }
}
