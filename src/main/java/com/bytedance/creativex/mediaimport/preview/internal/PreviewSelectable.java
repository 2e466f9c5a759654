/*
 * Extends MediaListViewModel with a selected flag that is set directly and read back as
 * selected-in-preview.
 */
package com.bytedance.creativex.mediaimport.preview.internal;

import com.bytedance.creativex.mediaimport.view.internal.MediaListViewModel;

import kotlin.Metadata;

@Metadata
public interface PreviewSelectable<DATA> extends MediaListViewModel<DATA> {
    boolean isSelectedInPreview();

    void setSelected(boolean z);
}
