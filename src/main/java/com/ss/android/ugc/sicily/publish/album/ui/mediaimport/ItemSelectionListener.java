/*
 * Receives lists of media items on selection and on deselection; each call carries every item that
 * the change affects.
 */
package com.ss.android.ugc.sicily.publish.album.ui.mediaimport;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface ItemSelectionListener {
  void onDeselected(List<? extends MediaItem> paramList);
  
  void onSelected(List<? extends MediaItem> paramList);
}
