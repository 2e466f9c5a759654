package com.ss.android.ugc.aweme.player.sdk.psmv3.session;

import android.os.HandlerThread;
import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.accelerate.BaseSession;
import com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.Player;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerProvider;
import com.ss.android.ugc.aweme.player.sdk.api.TimeListener;
import com.ss.android.ugc.playerkit.model.MediaModel2;
import com.ss.android.ugc.playerkit.model.MediaSource;

/**
 * A session that plays sources: it keeps the surface and listeners given to it, prepares a source
 * ahead of playback, and is reset before it goes back to a pool.
 */
public class PlaybackSession extends BaseSession {
    public ExtendedPlayListener listener;
    public TimeListener timeListener;
    public Surface surface;
    /** Set when creating the player or preparing a source failed. */
    public volatile boolean failed;

    public PlaybackSession(MediaModel2.PlayerConfigEntry playerConfigEntry, HandlerThread handlerThread, MediaSource mediaSource, ReleaseCallback releaseCallback, PlayerProvider playerProvider, ErrorListener errorListener, boolean reusable) {
        super(playerConfigEntry, handlerThread, mediaSource, releaseCallback, playerProvider, errorListener, reusable);
    }

    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
        Player player = this.player;
        if (player != null) {
            player.setTimeListener(timeListener);
        }
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        Player player = this.player;
        if (player != null && surface != null) {
            player.setSurface(surface);
        }
    }

    public void setListener(ExtendedPlayListener listener) {
        this.listener = listener;
    }

    /** Creates the player ahead of the first source. */
    public void preCreate() {
        Player player = ensurePlayer();
        if (player == null) {
            failed = true;
            return;
        }
        if (timeListener != null) {
            player.setTimeListener(timeListener);
        }
    }

    /** Binds the decoder's output: the player renders to the session's surface once it has one. */
    public void initDecoder() {
        Player player = this.player;
        if (player != null && surface != null) {
            player.setSurface(surface);
        }
    }

    /** Gives the source to the player and prepares it, so the first frame is ready before playback. */
    public void preRender(MediaSource source) {
        Player player = ensurePlayer();
        if (player == null) {
            failed = true;
            return;
        }
        if (source == null) {
            return;
        }
        mediaSource = source;
        sourceId = source.sourceId;
        try {
            player.setLooping(source.looping);
            player.setMuted(source.muted);
            player.setSpeed(source.speed);
            player.setDataSource(source.url != null ? source.url : source.uri, null);
            if (surface != null) {
                player.setSurface(surface);
            }
            player.prepare();
        } catch (RuntimeException e) {
            failed = true;
            onError(e);
        }
    }

    /** Detaches the listeners, so nothing is told of the player while it is released. */
    public void prepareRelease() {
        listener = null;
        timeListener = null;
        Player player = this.player;
        if (player != null) {
            player.setTimeListener(null);
        }
    }

    /** Stops the player and drops the surface and listeners; the session keeps its player and codec. */
    public void reset() {
        Player player = this.player;
        if (player != null) {
            player.stop();
            player.clearSurface();
            player.setTimeListener(null);
        }
        surface = null;
        listener = null;
        timeListener = null;
    }

    public boolean hasError() {
        return errorOccurred || failed;
    }

    public boolean isPreciseReusable() {
        return reusable && !released && !hasError();
    }
}
