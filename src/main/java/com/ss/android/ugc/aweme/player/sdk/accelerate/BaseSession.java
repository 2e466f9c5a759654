package com.ss.android.ugc.aweme.player.sdk.accelerate;

import android.os.HandlerThread;

import com.ss.android.ugc.aweme.player.sdk.api.Player;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerProvider;
import com.ss.android.ugc.playerkit.model.MediaModel2;
import com.ss.android.ugc.playerkit.model.MediaSource;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One player and the thread it runs on. The player is created through the provider on first need;
 * release frees it once and hands the thread back through the release callback.
 */
public class BaseSession {
    /** Told when a session is released, with the thread it ran on. */
    public interface ReleaseCallback {
        void onSessionRelease(BaseSession baseSession, HandlerThread handlerThread);
    }

    /** Told when creating or driving the session's player fails. */
    public interface ErrorListener {
        void onSessionError(BaseSession baseSession, Throwable error);
    }

    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public final int id = NEXT_ID.incrementAndGet();
    public final MediaModel2.PlayerConfigEntry options;
    public final HandlerThread handlerThread;
    public final ReleaseCallback releaseCallback;
    public final PlayerProvider provider;
    public final ErrorListener errorListener;
    /** Whether the session may be taken again from a pool for another source. */
    public final boolean reusable;
    /** The source last given to the session, and its id. */
    public MediaSource mediaSource;
    public String sourceId;
    public Player player;
    public volatile boolean released;
    public volatile boolean threadReleased;
    public volatile boolean errorOccurred;

    public BaseSession(MediaModel2.PlayerConfigEntry playerConfigEntry, HandlerThread handlerThread, MediaSource mediaSource, ReleaseCallback releaseCallback, PlayerProvider playerProvider, ErrorListener errorListener, boolean reusable) {
        this.options = playerConfigEntry;
        this.handlerThread = handlerThread;
        this.mediaSource = mediaSource;
        this.sourceId = mediaSource == null ? null : mediaSource.sourceId;
        this.releaseCallback = releaseCallback;
        this.provider = playerProvider;
        this.errorListener = errorListener;
        this.reusable = reusable;
    }

    /** Creates the player if there is none yet; returns null once released or when creating fails. */
    public synchronized Player ensurePlayer() {
        if (player == null && !released && provider != null) {
            try {
                player = provider.createPlayer(options);
            } catch (RuntimeException e) {
                onError(e);
            }
            if (player == null) {
                errorOccurred = true;
            }
        }
        return player;
    }

    public boolean isReady() {
        return player != null && !released;
    }

    public boolean isAccelerated() {
        return false;
    }

    public void onError(Throwable error) {
        errorOccurred = true;
        if (errorListener != null) {
            errorListener.onSessionError(this, error);
        }
    }

    public void close() {
        release();
    }

    public void release() {
        Player toRelease;
        synchronized (this) {
            if (released) {
                return;
            }
            released = true;
            toRelease = player;
            player = null;
        }
        if (toRelease != null) {
            toRelease.release();
        }
        if (releaseCallback != null) {
            releaseCallback.onSessionRelease(this, handlerThread);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", sourceId=" + sourceId + ", player=" + options
                + ", released=" + released + ", error=" + errorOccurred + "}";
    }
}
