/*
 * Bundles the sources a media view reads from: item sources per category, folder and preview
 * sources, the selection manager, a category selection sink and the toolbar panel state. release()
 * is provided for tearing these down.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import com.bytedance.creativex.mediaimport.repository.api.CategoryBase;
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;

public interface MediaViewHost<MEDIA, FOLDER> {
  void release();

  PreviewDataSource getPreviewSource();

  IndexedPageSource<MEDIA> getItemSource(LocalMediaCategory.CategoryType category);

  PageDataSource<FOLDER> getFolderSource();

  MediaSelectionManager<MEDIA> getSelectionManager();

  SelectionSink<CategoryBase> getSelectionSink();

  PanelStateSource getToolbarState();
}
