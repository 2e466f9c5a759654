/*
 * Holds the context, cache directory and music player for MusicBusinessManager. attach() stores
 * the context and creates a new AsyncMusicService. Only after that do start() and stop() reach the
 * player, calling prepare() and release() on it.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.core;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.MusicPlayer;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.player.AsyncMusicService;

public class MusicServiceHolder {
    public static ChangeQuickRedirect quickRedirect;

    public static final String TAG = MusicServiceHolder.class.getName();

    /**
     * Null until attach(); each attach replaces it with a new AsyncMusicService.
     */
    public MusicPlayer musicService;

    public Context context;

    /**
     * Assigned from outside; MusicBusinessManager sets it to the download directory.
     */
    public String cacheDir;

    public MusicServiceHolder() {
    }

    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 57907).isSupported) {
            return;
        }
        // Before attach() the player is null, so stop() and start() do nothing.
        if (musicService != null) {
            musicService.release();
        }
    }

    public void start() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 57914).isSupported) {
            return;
        }
        if (musicService != null) {
            musicService.prepare();
        }
    }

    public void attach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 57904).isSupported) {
            return;
        }
        // The context is stored but not passed to the player created on the next line.
        this.context = context;
        musicService = new AsyncMusicService();
    }
}
