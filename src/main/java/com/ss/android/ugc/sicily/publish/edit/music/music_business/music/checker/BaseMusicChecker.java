/*
 * onMusicSelected converts a MusicModel and passes it to onMusicBuzSelected, the single path to a
 * download. That path needs fetchCallback set and checkPlayable true. It then starts a
 * MusicDownloader and routes completion to onFetchSuccess and failure to onFetchError. The owner
 * sets the public fields before selections arrive, and onFinish stops businessManager.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.checker;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.model.VideoModel2;
import com.ss.android.ugc.download.music.MusicDownloader;
import com.ss.android.ugc.player.config.PlayerOptions;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.MusicApiException;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.MusicListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicFetchCallback;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.DownloadCallback;
import com.ss.android.ugc.sicily.publish.edit.music.music_business.core.MusicBusinessManager;

/**
 * Takes a selected music, lets the subclass decide whether it may be played, downloads it and
 * hands the file to fetchCallback.
 */
public abstract class BaseMusicChecker implements MusicListener {
    public MusicFetchCallback fetchCallback;
    public MusicBusinessManager businessManager;
    public PlayerOptions playerOptions;

    public abstract boolean checkPlayable(MusicBuzModel music, Context context);

    public void cancelDownloads() {
        if (this.businessManager != null) {
            this.businessManager.stop();
        }
    }

    @Override
    public void onFinish() {
        cancelDownloads();
    }

    @Override
    public void onMusicSelected(MusicModel musicModel, int index, boolean withResolve, boolean fromNet, boolean verify) {
        // A null model is dropped and no callback fires for it.
        if (musicModel != null) {
            onMusicBuzSelected(MusicBuzModel.cover2MusicBuzModel(musicModel), index, withResolve, fromNet, verify);
        }
    }

    @Override
    public void onMusicBuzSelected(final MusicBuzModel music, int index, boolean withResolve, boolean fromNet, boolean verify) {
        // The callback is read once into a final local and the download's handlers use that copy,
        // so setting fetchCallback later doesn't redirect a download already started.
        final MusicFetchCallback callback = this.fetchCallback;
        // With no callback, checkPlayable is not called. When checkPlayable returns false, nothing
        // is downloaded and no error is reported from here.
        if (callback == null || !checkPlayable(music, callback.getActivity())) {
            return;
        }
        boolean started = new MusicDownloader(true).download(music, true, false, new DownloadCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onComplete(String path, VideoModel2 videoModel2) {
                callback.onFetchSuccess(path, music, null);
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(MusicApiException exception) {
                // onSuccess arrives with an exception and is passed on as a fetch error carrying
                // that exception.
                callback.onFetchError(music, exception);
            }
        });
        // download returns false when it did not start, so the callback is told here, with code -1
        // and a no-play-url message.
        if (!started) {
            callback.onFetchError(music, new MusicApiException(-1, "music has no play url"));
        }
    }
}
