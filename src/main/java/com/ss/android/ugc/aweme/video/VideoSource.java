package com.ss.android.ugc.aweme.video;

import com.ss.android.ugc.aweme.player.sdk.api.Player;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerProvider;
import com.ss.android.ugc.playerkit.model.MediaModel2;
import com.ss.engine.DataLoaderManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Gives a player its engine players. Subclasses make them; this keeps the ones it prepared ahead
 * of play, and preloads urls through the engine's data loader. enabled is the flag it was made
 * with.
 */
public abstract class VideoSource implements PlayerProvider {
    public final boolean enabled;
    public final List<Player> preparedPlayers = new CopyOnWriteArrayList<>();

    public VideoSource(boolean enabled) {
        this.enabled = enabled;
    }

    /** Loads size bytes of the url into the engine's cache; without useCache there is nothing to keep it in. */
    @Override
    public void preload(String url, long size, MediaModel2.PlayerConfigEntry playerConfigEntry, boolean useCache, boolean async) {
        if (url != null && useCache) {
            DataLoaderManager.getInstance().preload(url, null, url, size);
        }
    }

    /** Preloads the url and makes a player of the entry that has it ready to start. */
    @Override
    public void prepare(String url, long size, MediaModel2.PlayerConfigEntry playerConfigEntry, boolean useCache, boolean async) {
        preload(url, size, playerConfigEntry, useCache, async);
        Player player = createPlayer(playerConfigEntry);
        if (player != null && url != null) {
            player.setDataSource(url, null);
            player.prepare();
            preparedPlayers.add(player);
        } else if (player != null) {
            player.release();
        }
    }

    @Override
    public void release() {
        for (Player player : preparedPlayers) {
            player.release();
        }
        preparedPlayers.clear();
    }

    @Override
    public void reset() {
        for (Player player : preparedPlayers) {
            player.reset();
        }
    }
}
