package com.ss.android.ugc.aweme.player.sdk.psmv3.session;

import android.os.HandlerThread;

import com.ss.android.ugc.aweme.player.sdk.api.PlayerProvider;
import com.ss.android.ugc.playerkit.model.MediaModel2;

/**
 * The session made at cold boot, before the first source is known: it records whether its player
 * was created and whether a source was pre-rendered on it.
 */
public class ColdBootSession extends PlaybackSession {
    public volatile boolean preCreated;
    public volatile boolean preRendered;

    public ColdBootSession(MediaModel2.PlayerConfigEntry playerConfigEntry, HandlerThread handlerThread, ReleaseCallback releaseCallback, PlayerProvider playerProvider, boolean reusable) {
        super(playerConfigEntry, handlerThread, null, releaseCallback, playerProvider, null, reusable);
    }

    @Override
    public void preCreate() {
        super.preCreate();
        preCreated = !failed;
    }
}
