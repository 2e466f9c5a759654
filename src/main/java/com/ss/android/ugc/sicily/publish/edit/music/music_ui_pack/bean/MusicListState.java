/*
 * Holds a list of banner items and a hasMore flag, which starts true.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class MusicListState {
    public boolean hasMore = true;
    public List<? extends MusicBannerItem> songs;
}
