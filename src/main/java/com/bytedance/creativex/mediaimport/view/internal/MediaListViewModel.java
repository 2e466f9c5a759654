package com.bytedance.creativex.mediaimport.view.internal;

import c.a.m_2;

import com.bytedance.creativex.mediaimport.view.action.MediaItemView;

/**
 * Adds item and view-state streams on top of MediaItemView.
 */
public interface MediaListViewModel<DATA> extends MediaItemView<DATA> {
  m_2<MaterialEvent<DATA>> getItems();

  m_2<ItemEvent> getViewState();
}
