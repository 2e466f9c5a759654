/*
 * Declares the music detail service: access to a record service, a six-argument fetch of an
 * original music list, and a lookup that returns a bolts Task of Music2.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_detail_api.service;

import bolts.Task;

import com.ss.android.ugc.aweme.music.model.Music2;

import kotlin.Metadata;

@Metadata
public interface IMusicDetailService {
    IMusicRecordService getRecordService();
    void fetchOriginalMusicList(String str, String str2, int i, int i2, int i3, int i4);
    Task<Music2> queryMusicByIdAndScene(String str, int i);
}
