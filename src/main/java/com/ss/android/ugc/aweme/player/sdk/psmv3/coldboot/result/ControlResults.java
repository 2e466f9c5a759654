package com.ss.android.ugc.aweme.player.sdk.psmv3.coldboot.result;

import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds the results of the cold boot controls.
 */
public final class ControlResults {
    private ControlResults() {
    }

    public static ControlResult of(PlaybackSession session, Function1<PlaybackSession, Unit> onTaken) {
        return new ControlResult(session, onTaken);
    }

    /**
     * A result without a session; onTaken may be null.
     */
    public static ControlResult of(Function1<PlaybackSession, Unit> onTaken) {
        return new ControlResult(null, onTaken);
    }

    /**
     * of(onTaken) with onTaken left out (bit 0 of mask): a result with neither session nor callback.
     */
    public static ControlResult of$default(Function1<PlaybackSession, Unit> onTaken, int mask, Object marker) {
        return of((mask & 1) != 0 ? null : onTaken);
    }

    /**
     * of(session, onTaken) with the left-out arguments (bit 0: session, bit 1: onTaken) null.
     */
    public static ControlResult of$default(PlaybackSession session, Function1<PlaybackSession, Unit> onTaken, int mask, Object marker) {
        return of((mask & 1) != 0 ? null : session, (mask & 2) != 0 ? null : onTaken);
    }
}
