/*
 * Single-method contract taking a RecyclerView, a MusicTag list, a boolean and a click listener;
 * the default in this package ignores all four.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.music.model.MusicTag;

import java.util.List;

public interface ISearchMusicDependService {
    void showSearchMusicTags(RecyclerView recyclerView, List<MusicTag> list, boolean z, View.OnClickListener onClickListener);
}
