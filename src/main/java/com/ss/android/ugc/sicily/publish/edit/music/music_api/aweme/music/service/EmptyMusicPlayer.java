/*
 * Implements MusicPlayer as a player that plays nothing: control and lifecycle calls return at
 * once, and the position and duration queries answer -1. No instance state exists, so the methods
 * may be called in any order. setCallback keeps no listener, so no PlayerListener event is ever
 * delivered.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.a.PlayerListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.b.MusicParams;

import kotlin.Metadata;

@Metadata
public final class EmptyMusicPlayer implements MusicPlayer {
    /**
     * Static hook read by the PatchProxy call in play; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.MusicPlayer
    public void prepare() {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.MusicPlayer
    public void setCallback(PlayerListener playerListener) {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.MusicPlayer
    public void pause() {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.MusicPlayer
    public void release() {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.MusicPlayer
    public void resume() {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.MusicPlayer
    public int getCurrentPosition() {
        // The same -1 comes back before and after play, pause or release, because no media is ever
        // loaded.
        return -1;
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.MusicPlayer
    public int getDuration() {
        return -1;
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.MusicPlayer
    public void play(MusicParams musicParams, int i, int i2, boolean z) {
        // PatchProxy is asked first, with z boxed as a Byte 1 or 0; whether or not the hook
        // handles the call, the method returns without playing anything.
        if (PatchProxy.proxy(new Object[]{musicParams, new Integer(i), new Integer(i2), new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 57023).isSupported) {
            return;
        }
    }
}
