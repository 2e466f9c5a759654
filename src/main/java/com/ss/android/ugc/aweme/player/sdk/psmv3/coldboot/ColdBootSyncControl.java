/*
 * Hands an already existing playback session to the first startSession, without any background
 * work. preRender only exposes that session with a logging callback; startSession gives it away
 * and clears the field through its callback, or releases it when the caller already has a session.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3.coldboot;

import com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerProvider;
import com.ss.android.ugc.aweme.player.sdk.psmv3.SessionLogger;
import com.ss.android.ugc.aweme.player.sdk.psmv3.SessionThreads;
import com.ss.android.ugc.aweme.player.sdk.psmv3.coldboot.api.ColdBootApi.ColdBootControl;
import com.ss.android.ugc.aweme.player.sdk.psmv3.coldboot.api.ColdBootApi.ColdBootControl.ControlHost;
import com.ss.android.ugc.aweme.player.sdk.psmv3.coldboot.result.ControlResult;
import com.ss.android.ugc.aweme.player.sdk.psmv3.coldboot.result.ControlResults;
import com.ss.android.ugc.aweme.player.sdk.psmv3.provider.SessionProvider;
import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;
import com.ss.android.ugc.playerkit.model.MediaSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 同步冷启控制。
 * startSession时直接交出已有的session
 */
public final class ColdBootSyncControl implements ColdBootControl {

    /**
     * Never given a non-null value in this class; the callbacks set it to null once ownership
     * passes on or the session is released.
     */
    public PlaybackSession session;
    private boolean started;

    private final ControlHost host;
    private final SessionProvider sessionManager;

    public ColdBootSyncControl(ControlHost host, SessionProvider sessionManager) {
        super();
        this.host = host;
        this.sessionManager = sessionManager;
    }

    @Override
    public void release() {
        if (session != null) {
            session.release();
        }
        session = null;
        sessionManager.release();
    }

    @Override
    public ControlResult preRender(MediaSource source, ExtendedPlayListener listener) {
        // Once startSession has run, preRender no longer exposes the session.
        if (started) {
            return ControlResults.of$default(null, 1, null);
        }
        if (session == null) {
            return ControlResults.of$default(null, 1, null);
        }
        if (!SessionThreads.isAvailable(session)) {
            return ControlResults.of$default(null, 1, null);
        }
        Function1<PlaybackSession, Unit> f = PreRenderLogger.INSTANCE;
        return ControlResults.of(session, f);
    }

    @Override
    public ControlResult startSession(final PlaybackSession src, MediaSource source, OnUIPlayListener listener, Function0<Unit> onError) {
        // When the caller brings its own session this one is not needed: the result carries
        // releaseCallback, which releases and clears it; a failed caller session also triggers
        // onError first.
        if (src != null && src.failed) {
            onError.invoke();
            return ControlResults.of(releaseCallback);
        }
        if (src != null) {
            return ControlResults.of(releaseCallback);
        }
        if (started) {
            return ControlResults.of$default(null, 1, null);
        }
        // Set before the null check, so even a first call that finds no session uses up the single
        // hand-over.
        started = true;
        if (session == null) {
            return ControlResults.of$default(null, 1, null);
        }
        SessionLogger.INSTANCE.info("ColdBootSyncControl", "startSession result : " + session);
        return ControlResults.of(session, new Function1<PlaybackSession, Unit>() {
            @Override
            public Unit invoke(PlaybackSession playbackSession) {
                // Clearing the field hands ownership to the caller, so a later release of this
                // control leaves the session alone.
                session = null;
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void setPlayListener(PlayerProvider listener) {
    }

    private final Function1<PlaybackSession, Unit> releaseCallback = new Function1<PlaybackSession, Unit>() {
        @Override
        public Unit invoke(PlaybackSession playbackSession) {
            if (session != null) {
                session.release();
            }
            session = null;
            return Unit.INSTANCE;
        }
    };
}
