/*
 * Do-nothing CollectMusicManager returned by MusicInternalServiceImpl. Listeners, filters and
 * lifecycle calls are ignored, and collectMusic does nothing beyond its PatchProxy check. As a
 * result, no collect request is made and no added listener is ever called back.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.service;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.CollectMusicManager;

import kotlin.Metadata;

@Metadata
public final class NoOpCollectMusicManager implements CollectMusicManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void addListener(CollectMusicManager.CollectListener listener) {
    }

    @Override
    public final void collectMusic(String musicId, int collect, CollectMusicManager.CollectParams collectParams) {
        // Only a supported PatchProxy result is checked; in both outcomes the method returns
        // without acting.
        if (PatchProxy.proxy(new Object[]{musicId, new Integer(collect), collectParams}, this, changeQuickRedirect, false, 58308).isSupported) {
            return;
        }
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void setFilter(CollectMusicManager.CollectFilter collectFilter) {
    }
}
