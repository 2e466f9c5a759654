/*
 * Owns a MusicServiceHolder and sets it up in the constructor. The holder is created first, then
 * attached to the cache-path context, which creates its player. After that the cache and download
 * directories are made to exist, and the download directory is recorded on the holder. start() and
 * stop() forward to the holder, which prepares or releases the player.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.core;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.cache.MusicCachePaths;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.cache.util.FileUtils;

public class MusicBusinessManager {
    public static ChangeQuickRedirect quickRedirect;

    public MusicServiceHolder controller;

    /**
     * Order matters, because attach and loadMusicConfig each skip their work when the holder is
     * null, so the holder must be created first.
     */
    public MusicBusinessManager() {
        controller = new MusicServiceHolder();
        attach(MusicCachePaths.INSTANCE.getContext());
        loadMusicConfig();
    }

    public void start() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 57931).isSupported) {
            return;
        }
        if (controller != null) {
            controller.start();
        }
    }

    private void loadMusicConfig() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 57919).isSupported) {
            return;
        }
        // Both paths come from the shared cache-path object, and the download path becomes the
        // holder's cacheDir below.
        String musicConfig = MusicCachePaths.getInstance().getCacheDir();
        String musicDownLoad = MusicCachePaths.getInstance().getDownloadDir();
        // Existing paths are left as they are; a missing one is created through getOrCreateFile
        // with false as its second argument.
        if (!FileUtils.fileExists(musicConfig))
            FileUtils.getOrCreateFile(musicConfig, false);
        if (!FileUtils.fileExists(musicDownLoad))
            FileUtils.getOrCreateFile(musicDownLoad, false);
        if (this.controller != null) {
            // The holder gets the download directory, not the config cache directory, as its
            // cacheDir.
            this.controller.cacheDir = musicDownLoad;
        }
    }

    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 57923).isSupported) {
            return;
        }
        // stop() does nothing when there is no holder; otherwise the holder releases its player.
        if (controller != null) {
            controller.stop();
        }
    }

    private void attach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 57926).isSupported) {
            return;
        }
        if (controller != null) {
            controller.attach(context);
        }
    }
}
