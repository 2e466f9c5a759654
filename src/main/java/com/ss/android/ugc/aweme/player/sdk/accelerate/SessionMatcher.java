package com.ss.android.ugc.aweme.player.sdk.accelerate;

import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;
import com.ss.android.ugc.playerkit.model.MediaSource;

/**
 * Whether a pooled session can play a source: it must be alive and error-free, made for the
 * source's player type, and last used with the same codec and decoding.
 */
public final class SessionMatcher {
    private SessionMatcher() {
    }

    public static boolean matches(MediaSource source, PlaybackSession session) {
        if (source == null || session == null || session.released || session.hasError()) {
            return false;
        }
        if (source.playerType != null && source.playerType != session.options) {
            return false;
        }
        MediaSource last = session.mediaSource;
        return last == null || (last.h265 == source.h265 && last.bytevc1 == source.bytevc1
                && last.hardwareDecode == source.hardwareDecode);
    }
}
