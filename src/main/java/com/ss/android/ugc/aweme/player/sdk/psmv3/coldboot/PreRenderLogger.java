/*
 * Singleton callback passed by ColdBootSyncControl.preRender; it logs the session it receives
 * under that class's tag and returns Unit.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3.coldboot;

import com.ss.android.ugc.aweme.player.sdk.psmv3.SessionLogger;
import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PreRenderLogger extends Lambda<Unit> implements Function1<PlaybackSession, Unit> {
    public static final PreRenderLogger INSTANCE = new PreRenderLogger();

    PreRenderLogger() {
        // The arity given to Lambda is 1, matching the single argument of Function1.
        super(1);
    }

    @Override
    public final Unit invoke(PlaybackSession playbackSession) {
        SessionLogger.INSTANCE.info("ColdBootSyncControl", "preRender | " + playbackSession);
        return Unit.INSTANCE;
    }
}
