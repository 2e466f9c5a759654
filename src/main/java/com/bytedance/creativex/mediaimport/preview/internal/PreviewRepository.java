/*
 * Supplies a preview's data: a primary selection manager, a secondary list that carries a loading
 * flag, and an indexed page source looked up per media category type.
 */
package com.bytedance.creativex.mediaimport.preview.internal;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;
import com.bytedance.creativex.mediaimport.view.internal.IndexedPageSource;
import com.bytedance.creativex.mediaimport.view.internal.MediaSelectionManager;

import kotlin.Metadata;

@Metadata
public interface PreviewRepository<DATA> {
    MediaSelectionManager<DATA> getPrimaryList();

    IndexedPageSource<DATA> getIndexedSource(LocalMediaCategory.CategoryType categoryType);

    PreviewLoadingControl<DATA> getSecondaryList();
}
