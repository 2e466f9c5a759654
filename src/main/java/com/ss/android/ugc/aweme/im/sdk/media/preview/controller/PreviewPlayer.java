/*
 * Drives one video player that is shared across many preview items, and remembers which item
 * currently owns it. The methods that take an item (stop, resume, isPlaying, isCurrent) act only
 * when that item is the current one, compared by reference, so a holder for a different item
 * cannot pause or resume playback. The player is created lazily through PlayerInitializer the
 * first time it is used. release frees it and clears the current item.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.controller;

import android.view.Surface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.VideoFilePlayer2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class PreviewPlayer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The item the player was last started for; null before any play call and after stop or
     * release.
     */
    public MediaItem2 currentMedia;
    public final Lazy player$delegate = LazyKt.lazy(PlayerInitializer.INSTANCE);

    private final VideoFilePlayer2 getPlayer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21827);
        return (VideoFilePlayer2) (result.isSupported ? result.result : this.player$delegate.getValue());
    }

    public final void play(MediaItem2 mediaItem2) {
        if (PatchProxy.proxy(new Object[]{mediaItem2}, this, changeQuickRedirect, false, 21834).isSupported) {
            return;
        }
        // The comparison is by reference, so a different MediaItem2 object with equal content
        // still starts a new session.
        if (this.currentMedia != mediaItem2) {
            // Absolute paths need a file scheme before being handed to the player
            if (FileUtils.isAbsolutePath(mediaItem2.getFilePath())) {
                getPlayer().playNewSession(null, "file://" + mediaItem2.getFilePath());
            } else {
                // Paths that are not absolute are passed through unchanged.
                getPlayer().playNewSession(null, mediaItem2.getFilePath());
            }
            // Set only after playNewSession returns, so if starting the session throws, the
            // previous item stays current.
            this.currentMedia = mediaItem2;
        }
        getPlayer().stop();
    }

    public final void stop(MediaItem2 mediaItem2) {
        if (PatchProxy.proxy(new Object[]{mediaItem2}, this, changeQuickRedirect, false, 21833).isSupported) {
            return;
        }
        // Clearing currentMedia means a later play of the same item starts a fresh session instead
        // of continuing the old one.
        if (this.currentMedia == mediaItem2) {
            this.currentMedia = null;
            getPlayer().pause();
        }
    }

    public final void resume(MediaItem2 mediaItem2) {
        if (PatchProxy.proxy(new Object[]{mediaItem2}, this, changeQuickRedirect, false, 21831).isSupported) {
            return;
        }
        // Unlike play, resume never starts a session; for an item that is not current it does
        // nothing.
        if (this.currentMedia == mediaItem2) {
            getPlayer().resume();
        }
    }

    public final void setSurface(Surface surface) {
        if (PatchProxy.proxy(new Object[]{surface}, this, changeQuickRedirect, false, 21828).isSupported) {
            return;
        }
        // The surface goes straight to the player, whichever item is current.
        getPlayer().setSurface(surface);
    }

    public final boolean isPlaying(MediaItem2 mediaItem2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mediaItem2}, this, changeQuickRedirect, false, 21829);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The check short-circuits, so the player is queried only when the given item is the
        // current one.
        return this.currentMedia == mediaItem2 && getPlayer().isPlaying();
    }

    public final boolean isCurrent(MediaItem2 mediaItem2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mediaItem2}, this, changeQuickRedirect, false, 21832);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.currentMedia == mediaItem2;
    }

    public final void setListener(VideoFilePlayer2.Listener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 21830).isSupported) {
            return;
        }
        // Assigns the player's single listener field, replacing any listener set earlier.
        getPlayer().listener = listener;
    }

    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21835).isSupported) {
            return;
        }
        // currentMedia is cleared after the release so that no item counts as current afterwards.
        getPlayer().release();
        this.currentMedia = null;
    }
}
