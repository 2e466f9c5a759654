/*
 * Builds a Player for a config entry, and preloads or prepares a URL of a given size with cache
 * and async flags.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import com.ss.android.ugc.playerkit.model.MediaModel2;

public interface PlayerProvider {
    Player createPlayer(MediaModel2.PlayerConfigEntry playerConfigEntry);

    void preload(String url, long size, MediaModel2.PlayerConfigEntry playerConfigEntry, boolean useCache, boolean async);

    void prepare(String url, long size, MediaModel2.PlayerConfigEntry playerConfigEntry, boolean useCache, boolean async);

    void release();

    void reset();
}
