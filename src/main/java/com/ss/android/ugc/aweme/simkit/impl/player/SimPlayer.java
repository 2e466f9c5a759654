package com.ss.android.ugc.aweme.simkit.impl.player;

import com.ss.android.ugc.aweme.simkit.api.IPlayItem;
import com.ss.android.ugc.aweme.simkit.api.IPlayerView;
import com.ss.android.ugc.aweme.simkit.api.ISimPlayer;
import com.ss.android.ugc.aweme.simkit.api.SimPlayerListener;
import com.ss.android.ugc.aweme.simkit.impl.SimModelConverter;
import com.ss.android.ugc.aweme.simkit.impl.adapter.PlayerControlAdapter;
import com.ss.android.ugc.aweme.simkit.impl.adapter.PlayerStateListenerAdapter;
import com.ss.android.ugc.aweme.simkit.impl.adapter.PlayerStatusAdapter;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService;
import com.ss.android.ugc.aweme.video.simplayer.PlayerApi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player kit's player: plays items through one engine player of the player service.
 */
public class SimPlayer implements ISimPlayer {
    public final PlayerApi player;
    public final List<SimPlayerListener> listeners = new CopyOnWriteArrayList<>();
    public IPlayerView playerView;
    public IPlayItem playItem;
    /** Whether the current item has been handed to the engine; later starts resume it. */
    public boolean started;

    public SimPlayer(boolean prefetch, boolean silent) {
        player = ISimPlayerService.get().createPlayer(prefetch, silent);
    }

    @Override
    public void setPlayItem(IPlayItem item) {
        playItem = item;
        started = false;
    }

    @Override
    public void start() {
        if (playItem == null) {
            return;
        }
        if (started) {
            player.resumePlay();
            return;
        }
        player.playVideo(SimModelConverter.buildPlayerModel(playItem, playerView == null ? null : playerView.getSurface()));
        started = true;
    }

    @Override
    public void pause() {
        player.pausePlay();
    }

    @Override
    public void release() {
        player.release();
        listeners.clear();
    }

    @Override
    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    @Override
    public void addListener(SimPlayerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public boolean removeListener(SimPlayerListener listener) {
        return listeners.remove(listener);
    }

    @Override
    public void setPlayerView(IPlayerView view) {
        playerView = view;
        player.setSurface(view == null ? null : view.getSurface());
    }

    @Override
    public void removePlayerView(IPlayerView view) {
        if (playerView == view) {
            playerView = null;
            player.setSurface(null);
        }
    }

    @Override
    public PlaybackState getStateChecker() {
        return new PlayerStatusAdapter(player.getPlaybackController());
    }

    @Override
    public PlayerLifecycle getLifecycleControl() {
        return new PlayerStateListenerAdapter(player.getPlayerCommands());
    }

    @Override
    public PlayerSurfaceControl getSurfaceControl() {
        return new PlayerControlAdapter(player.getStateHolder());
    }
}
