package com.ss.android.ugc.aweme.player.sdk.psmv3.strategy;

import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;
import com.ss.android.ugc.playerkit.model.MediaSource;

/**
 * Keeps H.264 out of the pool: only H.265 (bytevc1) sources take pooled sessions, and only
 * sessions last used for one go back.
 */
public class Codec264RecycleStrategy implements SessionStrategy {
    @Override
    public boolean accepts(MediaSource mediaSource) {
        return mediaSource.h265 || mediaSource.bytevc1;
    }

    @Override
    public boolean accepts(PlaybackSession playbackSession) {
        MediaSource last = playbackSession.mediaSource;
        return last == null || last.h265 || last.bytevc1;
    }
}
