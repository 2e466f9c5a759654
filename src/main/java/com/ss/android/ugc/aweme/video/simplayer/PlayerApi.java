package com.ss.android.ugc.aweme.video.simplayer;

import android.view.Surface;

import com.ss.android.ugc.aweme.video.PlayerConfig;
import com.ss.android.ugc.aweme.video.simplayer.model.FrameResult;

import java.util.concurrent.Callable;

/**
 * One engine player, built by ISimPlayerService and driven by the player kit.
 */
public interface PlayerApi {
    /** The player's surface and frame control. */
    interface PlayerCore {
        void attachSurface();

        void detachSurface();

        void resetSurface();

        Callable<FrameResult> createFrameCallable(float positionMs);
    }

    /** Told when the player's view is attached to or detached from the window. */
    interface PlayerCommands {
        void onAttach();

        void onDetach();
    }

    /** The player's state. */
    interface PlaybackFlags {
        boolean isPlaying();

        boolean isPaused();

        boolean isPrepared();

        boolean isReleased();
    }

    PlayerCore getStateHolder();

    PlayerCommands getPlayerCommands();

    PlaybackFlags getPlaybackController();

    void playVideo(PlayerConfig config);

    void pausePlay();

    void resumePlay();

    void release();

    void setVolume(float volume);

    void setSurface(Surface surface);
}
