/*
 * Declares the collaborators the music module gets from one internal service: managers for
 * collected, AI-chosen and filtered music, a download-and-play listener, a music list network
 * service and a monitoring sink. Callers obtain an implementation through
 * MusicInternalServiceProvider and ask it for whichever helper they need.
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

@Metadata
public interface IMusicInternalService {

    public CollectMusicManager provideCollectMusicManager();

    public AiMusicService provideAIChooseMusicManager();

    public MusicFilterBuilder provideMVMusicManager();

    /**
     * Takes the selection callback that the returned listener is built for, while every other
     * provider here takes no input.
     */
    public MusicListener provideMusicDownloadPlayHelper(MusicSelectCallback fragment);

    public MusicListService provideMusicNetworkService();

    public MonitorService mobAndMonitorService();

}
