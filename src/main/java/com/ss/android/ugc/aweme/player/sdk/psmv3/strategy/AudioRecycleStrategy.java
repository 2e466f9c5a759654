package com.ss.android.ugc.aweme.player.sdk.psmv3.strategy;

import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;
import com.ss.android.ugc.playerkit.model.MediaSource;

/**
 * Keeps sound out of the pool: only muted sources take pooled sessions, and only sessions last
 * used muted go back.
 */
public class AudioRecycleStrategy implements SessionStrategy {
    @Override
    public boolean accepts(MediaSource mediaSource) {
        return mediaSource.muted;
    }

    @Override
    public boolean accepts(PlaybackSession playbackSession) {
        MediaSource last = playbackSession.mediaSource;
        return last == null || last.muted;
    }
}
