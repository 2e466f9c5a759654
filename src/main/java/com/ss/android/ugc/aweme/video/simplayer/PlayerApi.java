package com.ss.android.ugc.aweme.video.simplayer;

import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.Player;
import com.ss.android.ugc.aweme.video.PlayerConfig;
import com.ss.android.ugc.aweme.video.simplayer.model.FrameResult;
import com.ss.android.ugc.playerkit.model.MediaModel2;
import com.ss.android.ugc.playerkit.model.MediaSource;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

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

        MediaModel2.PlayerConfigEntry getTtSource();

        PlayItem getPlayItem();

        Player.PlayerInfo getVideoInfo();

        long getDuration();

        long getPosition();

        String getSourceUrl();

        boolean isPlaying();

        int getWidth();

        int getBufferPercent();

        int getHeight();

        String getCodec();

        int getProfile();

        float getVolume();

        float getSpeed();

        int getLevel();

        int getFrameRate();

        float getFloatProperty(int key);

        /** The quality the preloader loaded the current source at; null when it was not preloaded. */
        MediaSource.PreloadInfo getPreloadInfo();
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

    /** Seeks to a percentage, 0 to 100, of the duration. */
    void seekTo(float percent);

    void setSurface(Surface surface);

    void setSurfaceMode(Surface surface, boolean transparent);

    void prepareVideo(PlayerConfig config);

    void setPlayListener(OnUIPlayListener listener);

    void setMonitor(IMonitor monitor);
}
