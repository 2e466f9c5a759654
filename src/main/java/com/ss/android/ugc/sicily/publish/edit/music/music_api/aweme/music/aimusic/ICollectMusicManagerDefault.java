/*
 * Default CollectMusicManager that ignores every call. Listeners and filters are not stored, the
 * lifecycle hooks have empty bodies, and collectMusic collects nothing. Only collectMusic routes
 * through PatchProxy, offering it the arguments before it returns.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ICollectMusicManagerDefault implements CollectMusicManager {
    public static ChangeQuickRedirect ChangeQuickRedirect;

    /**
     * The listener is not kept, so it never receives a callback from this manager.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.CollectMusicManager
    public void addListener(CollectMusicManager.CollectListener collectListener) {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.CollectMusicManager
    public void collectMusic(String str, int i, CollectMusicManager.CollectParams collectParams) {
        // The int is boxed into the Object array for PatchProxy, and the method returns in the
        // same way whether or not the call is supported.
        if (PatchProxy.proxy(new Object[]{str, new Integer(i), collectParams}, this, ChangeQuickRedirect, false, 56775).isSupported) {
            return;
        }
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.CollectMusicManager
    public void onPause() {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.CollectMusicManager
    public void onResume() {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.CollectMusicManager
    public void onStart() {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.CollectMusicManager
    public void onStop() {
    }

    /**
     * The filter is discarded rather than stored.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.CollectMusicManager
    public void setFilter(CollectMusicManager.CollectFilter collectFilter) {
    }
}
