package com.ss.android.ugc.aweme.player.sdk.psmv3.strategy;

import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;
import com.ss.android.ugc.playerkit.model.MediaSource;

/**
 * A rule of the session pool: whether a source may take a pooled session, and whether a session
 * may be put in the pool.
 */
public interface SessionStrategy {
    boolean accepts(MediaSource mediaSource);

    boolean accepts(PlaybackSession playbackSession);
}
