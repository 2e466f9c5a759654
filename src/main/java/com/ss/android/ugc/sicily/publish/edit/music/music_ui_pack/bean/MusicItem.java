/*
 * Pairs one query-correction result from a music list response with a path string; both fields
 * start null.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.response.model.MusicListResponse;

import kotlin.Metadata;

@Metadata
public final class MusicItem {

    public MusicListResponse.QueryCorrectInfo2 music;
    public String path;
}
