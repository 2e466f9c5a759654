package com.ss.android.ugc.aweme.player.sdk.psmv3.coldboot.result;

import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What a cold boot control hands out: a session, or null when it has none, and the callback the
 * taker runs once it has taken the result.
 */
public final class ControlResult {
    public final PlaybackSession session;
    public final Function1<PlaybackSession, Unit> onTaken;

    public ControlResult(PlaybackSession session, Function1<PlaybackSession, Unit> onTaken) {
        this.session = session;
        this.onTaken = onTaken;
    }

    @Override
    public String toString() {
        return "ControlResult(session=" + session + ')';
    }
}
