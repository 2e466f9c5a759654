package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.adapter;

import android.view.View;

import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.foot.BaseAllFeedHolder;

import kotlin.Metadata;

/**
 * Holder for the placeholder row; it adds nothing to BaseAllFeedHolder, so all binding is left to
 * the superclass.
 */
@Metadata
public final class PlaceHolderViewHolder
  extends BaseAllFeedHolder<VerticalMusicPanelPlaceHolderViewItem>
{
  public PlaceHolderViewHolder(View paramView)
  {
    super(paramView);
  }
}
