package com.ss.android.ugc.aweme.player.sdk.psmv3;

import android.os.Handler;
import android.os.HandlerThread;

import com.ss.android.ugc.aweme.player.sdk.accelerate.BaseSession;
import com.ss.android.ugc.playerkit.model.MediaSource;

/**
 * The threads sessions run on: whether a session's thread can still take work, releasing a session
 * on its own thread, and ending a thread handed back.
 */
public final class SessionThreads {
    private SessionThreads() {
    }

    /** Ends a thread handed back by a released session, once its queued work is done. */
    public static void release(HandlerThread handlerThread) {
        if (handlerThread != null) {
            handlerThread.quitSafely();
        }
    }

    public static boolean isAvailable(BaseSession session) {
        return session != null && !session.released && !session.threadReleased
                && session.handlerThread != null && session.handlerThread.isAlive();
    }

    /** Releases the session on its own thread, or at once when that thread is gone. */
    public static void releaseAsync(final BaseSession session) {
        if (session == null) {
            return;
        }
        if (isAvailable(session) && new Handler(session.handlerThread.getLooper()).post(session::release)) {
            return;
        }
        session.release();
    }

    public static String describe(HandlerThread handlerThread) {
        if (handlerThread == null) {
            return "thread null";
        }
        return "thread " + handlerThread.getName() + "#" + handlerThread.getThreadId() + (handlerThread.isAlive() ? "" : " (ended)");
    }

    public static String describe(MediaSource source) {
        return source == null ? "source null" : "source " + source.sourceId;
    }
}
