/*
 * Creates a new ColdBootSession for each obtainSession call, and all of these sessions run on one
 * HandlerThread that the provider starts on first use and then reuses. Each session gets its own
 * ReleaseListener. When the session is released, the listener hands the thread to
 * SessionThreads.release and marks the session's threadReleased flag, unless the thread is absent
 * or belongs to the main looper. Methods that call PatchProxy return its result instead of running
 * their body when that result is supported.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3.provider;

import android.os.HandlerThread;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerProvider;
import com.ss.android.ugc.aweme.player.sdk.psmv3.SessionLogger;
import com.ss.android.ugc.aweme.player.sdk.psmv3.SessionThreads;
import com.ss.android.ugc.aweme.player.sdk.psmv3.session.ColdBootSession;
import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;
import com.ss.android.ugc.aweme.player.sdk.accelerate.BaseSession;
import com.ss.android.ugc.playerkit.model.MediaModel2;
import com.ss.android.ugc.playerkit.model.MediaSource;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ColdBootSessionProvider implements SessionProvider {
    public static ChangeQuickRedirect redirect;
    /**
     * Null until the first createSession; after that, the same started thread is handed to each
     * new session.
     */
    public HandlerThread coldBootThread;
    public final MediaModel2.PlayerConfigEntry options;
    public final PlayerProvider host;

    @Metadata
    public static final class ReleaseListener implements BaseSession.ReleaseCallback {
        public static ChangeQuickRedirect redirect;

        @Override
        public void onSessionRelease(BaseSession baseSession, HandlerThread handlerThread) {
            // A null thread has nothing to release, so the callback returns early.
            if (PatchProxy.proxy(new Object[]{baseSession, handlerThread}, this, redirect, false, 35469).isSupported || handlerThread == null) {
                return;
            }
            // Never recycle the main looper's thread.
            if (Intrinsics.areEqual(handlerThread.getLooper(), Looper.getMainLooper())) {
                SessionLogger.RecyclerLogger.info("ColdBootAsyncSessionProvider", "!!! onSessionRelease main looper thread");
                return;
            }
            if (baseSession != null) {
                // The flag is set only when the thread is actually passed on, not in the skipped
                // cases.
                baseSession.threadReleased = true;
            }
            SessionThreads.release(handlerThread);
        }
    }

    @Override
    public PlaybackSession obtainSession(MediaSource mediaSource) {
        return createSession(mediaSource);
    }

    @Override
    public void release() {
    }

    public ColdBootSession createSession(MediaSource mediaSource) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaSource}, this, redirect, false, 35470);
        if (proxy.isSupported) {
            return (ColdBootSession) proxy.result;
        }
        // The thread is started before it is stored, so sessions built here always receive a
        // running thread.
        HandlerThread handlerThread = this.coldBootThread;
        if (handlerThread == null) {
            handlerThread = new HandlerThread("coldBootAsyncPlayThread");
            handlerThread.start();
            this.coldBootThread = handlerThread;
        }
        SessionLogger.RecyclerLogger.info("ColdBootAsyncSessionProvider", "obtain : " + SessionThreads.describe(handlerThread));
        // A new ReleaseListener is made for each session; it holds no state, so all of them behave
        // alike.
        return new ColdBootSession(this.options, handlerThread, new ReleaseListener(), this.host, false);
    }

    public ColdBootSessionProvider(MediaModel2.PlayerConfigEntry playerConfigEntry, PlayerProvider playerProvider) {
        this.options = playerConfigEntry;
        this.host = playerProvider;
    }
}
