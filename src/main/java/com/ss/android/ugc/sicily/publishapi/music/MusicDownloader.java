/*
 * Contract for getting and previewing music: fetchMusic returns an Observable of AVMusic by id and
 * type, and selectMusic reports through a DownloadListener. getMusicPath and isDownloaded answer
 * per track, isLoading and isPlaying report state, and setAutoPlay and setMuted toggle playback
 * options.
 */
package com.ss.android.ugc.sicily.publishapi.music;

import android.content.Context;

import io.reactivex.Observable;

import com.ss.android.ugc.aweme.shortvideo.model.VideoModel2;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

import kotlin.Metadata;

@Metadata
public interface MusicDownloader {
    Observable<AVMusic> fetchMusic(String id, int type);

    String getMusicPath(AVMusic music);

    boolean isDownloaded(AVMusic music);

    boolean isLoading();

    boolean isPlaying();

    void requestMusicDetail(String id, MusicCallback musicCallback);

    void selectMusic(Context context, AVMusic music, int type, boolean flag, DownloadListener downloadListener);

    void setAutoPlay(boolean autoPlay);

    void setMuted(boolean muted);

    @Metadata
    public interface DownloadListener {
        void onCancel();

        void onFailed(Integer code, String message);

        void onProgress(int progress);

        void onSelected(String path, VideoModel2 videoModel);
    }
}
