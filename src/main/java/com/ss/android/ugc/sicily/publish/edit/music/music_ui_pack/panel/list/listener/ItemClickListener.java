/*
 * Callback interface for music panel rows: one method takes a row position, and the other three
 * take a MusicBuzModel along with the clicked view.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.listener;

import android.view.View;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;

import kotlin.Metadata;

@Metadata
public interface ItemClickListener {
  void onItemClick(View paramView, int paramInt);
  
  void onMusicClick(View paramView, MusicBuzModel paramMusicBuzModel);
  
  void onMusicPlay(View paramView, MusicBuzModel paramMusicBuzModel);
  
  void onMusicUse(View paramView, MusicBuzModel paramMusicBuzModel);
}
