/*
 * Unlike the external default, which at least returns the app's music config, this one has no
 * non-null provider. Every caller that gets this instance must expect null from each provider, the
 * monitor service included.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.MusicListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.AiMusicService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.CollectMusicManager;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.MusicFilterBuilder;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicSelectCallback;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.monitor.MonitorService;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network.MusicListService;

import kotlin.Metadata;

/**
 * The fallback ServiceLocator registers before the music module binds its internal services:
 * every provider returns null, that is, the service is not available.
 */
@Metadata
public final class IMusicInternalServiceDefault implements IMusicInternalService {

    @Override
    public CollectMusicManager provideCollectMusicManager() {
        return null;
    }

    @Override
    public AiMusicService provideAIChooseMusicManager() {
        return null;
    }

    @Override
    public MusicFilterBuilder provideMVMusicManager() {
        return null;
    }

    @Override
    public MusicListener provideMusicDownloadPlayHelper(MusicSelectCallback fragment) {
        // The fragment argument is ignored; no helper is made for it.
        return null;
    }

    @Override
    public MusicListService provideMusicNetworkService() {
        return null;
    }

    @Override
    public MonitorService mobAndMonitorService() {
        return null;
    }
}
