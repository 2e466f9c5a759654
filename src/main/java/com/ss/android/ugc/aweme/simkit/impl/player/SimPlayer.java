/*
 * Plays items through one engine PlayerApi made by the player service, and tracks for each item
 * whether it has been handed to the engine and whether it completed or failed. setPlayItem stores
 * the item and clears that state. start then either builds a player model from the item and the
 * current view's surface, or resumes once the item has started. The engine's play listener sets
 * the completed and error flags, and getStateChecker copies them into each status snapshot. The
 * lifecycle, surface and state controls are new adapters over the engine player on each call.
 */
package com.ss.android.ugc.aweme.simkit.impl.player;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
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
import com.ss.android.ugc.playerkit.model.PlayError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player kit's player: plays items through one engine player of the player service.
 */
public class SimPlayer implements ISimPlayer {
    public final PlayerApi player;
    /**
     * Copy-on-write, so listeners can be added or removed while another thread iterates the list,
     * without locking.
     */
    public final List<SimPlayerListener> listeners = new CopyOnWriteArrayList<>();
    public IPlayerView playerView;
    public IPlayItem playItem;
    /** Whether the current item has been handed to the engine; later starts resume it. */
    public boolean started;
    /** Whether the current item played to its end or failed; both clear when it is set or started. */
    public volatile boolean completed;
    public volatile boolean error;

    public SimPlayer(boolean prefetch, boolean silent) {
        // prefetch and silent go straight to createPlayer and are not kept.
        player = ISimPlayerService.get().createPlayer(prefetch, silent);
        // The flags this listener sets are volatile, so getStateChecker sees its writes even when
        // the two run on different threads.
        player.setPlayListener(new OnUIPlayListener() {
            @Override
            public void onPlayCompleted(String sourceId) {
                completed = true;
            }

            @Override
            public void onPlayFailed(String sourceId, PlayError playError) {
                error = true;
            }

            // Both onPlayFailed overloads set the same flag, with or without a source id.
            @Override
            public void onPlayFailed(PlayError playError) {
                error = true;
            }
        });
    }

    @Override
    public void setPlayItem(IPlayItem item) {
        playItem = item;
        // Clearing started makes the next start build a new player model for this item instead of
        // resuming the previous one.
        started = false;
        completed = false;
        error = false;
    }

    @Override
    public void start() {
        // With no item, start does nothing and leaves the flags unchanged.
        if (playItem == null) {
            return;
        }
        // Flags clear before play begins or resumes, so a replay after completion doesn't report
        // the old end or failure.
        completed = false;
        error = false;
        if (started) {
            player.resumePlay();
            return;
        }
        // The surface is read from the view only now; with no view it is null, and a later
        // setPlayerView attaches one.
        player.playVideo(SimModelConverter.buildPlayerModel(playItem, playerView == null ? null : playerView.getSurface()));
        // Set only after playVideo returns, so if playVideo throws, the next start tries the full
        // play again.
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
    public void seekTo(float percent) {
        player.seekTo(percent);
    }

    @Override
    public void addListener(SimPlayerListener listener) {
        // Null and duplicate listeners are ignored, so each listener is held once.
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
        // Only the view currently attached is detached; passing any other view leaves the surface
        // in place.
        if (playerView == view) {
            playerView = null;
            player.setSurface(null);
        }
    }

    @Override
    public PlaybackState getStateChecker() {
        PlayerStatusAdapter state = new PlayerStatusAdapter(player.getPlaybackController());
        // The snapshot holds the flags as they are now and doesn't see later completion or
        // failure, so callers must ask again for a current state.
        state.completed = completed;
        state.error = error;
        return state;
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
