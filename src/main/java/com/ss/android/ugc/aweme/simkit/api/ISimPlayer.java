/*
 * Player contract: an IPlayItem is set and then driven with start, pause, seekTo, setVolume and
 * release, while listeners and a player view are attached or removed. State queries, attach and
 * detach, and surface handling are split into three nested interfaces. Callers reach them through
 * getStateChecker, getLifecycleControl and getSurfaceControl rather than through the player
 * itself.
 */
package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.aweme.video.simplayer.model.FrameResult;

import java.util.concurrent.Callable;

public interface ISimPlayer {
    interface PlaybackState {
        boolean isPrepared();

        boolean isPlaying();

        boolean isPaused();

        boolean isReleased();

        /** The current item played to its end. */
        boolean isCompleted();

        /** The current item failed to play. */
        boolean isError();
    }

    interface PlayerLifecycle {
        void onAttach();

        void onDetach();
    }

    interface PlayerSurfaceControl {
        void attachSurface();

        void resetSurface();

        void detachSurface();

        /**
         * Returns a Callable rather than a frame, so the capture runs only when the caller invokes
         * it, on whatever thread it chooses.
         */
        Callable<FrameResult> createFrameCallable(float duration);
    }

    void setPlayItem(IPlayItem item);

    void start();

    void pause();

    void release();

    void setVolume(float volume);

    /** Seeks to a percentage, 0 to 100, of the current item's duration. */
    void seekTo(float percent);

    void addListener(SimPlayerListener listener);

    boolean removeListener(SimPlayerListener listener);

    void setPlayerView(IPlayerView view);

    void removePlayerView(IPlayerView view);

    PlaybackState getStateChecker();

    PlayerLifecycle getLifecycleControl();

    PlayerSurfaceControl getSurfaceControl();
}
