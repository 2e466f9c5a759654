/*
 * Callback interface with five events: start, integer progress, cancel, completion with a String
 * and a VideoModel2, and onSuccess taking a MusicApiException.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service;

import com.ss.android.ugc.aweme.shortvideo.model.VideoModel2;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.MusicApiException;

import kotlin.Metadata;

@Metadata
public interface DownloadCallback {
    void onCancel();

    void onComplete(String str, VideoModel2 videoModel2);

    void onProgress(int i);

    void onStart();

    void onSuccess(MusicApiException exc);
}
