package com.ss.android.ugc.aweme;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * The process-wide player of the chat's video messages, made ready (prepare) when a video row is
 * shown, so that opening the video does not wait for a player to be built. The video engine plays
 * through android.media.MediaPlayer.
 */
public final class PlayerManager {
    private static final PlayerManager INSTANCE = new PlayerManager();

    private MediaPlayer player;

    public static PlayerManager get() {
        return INSTANCE;
    }

    /** Builds the player once, on the first call; later calls keep it. */
    public synchronized void prepare(Context context) {
        if (player == null && context != null) {
            player = new MediaPlayer();
        }
    }
}
