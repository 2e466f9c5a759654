/*
 * Implements PreviewRepository by holding a selection manager, a loading control and a
 * category-to-source function, and returning each from its getter. Factory.create builds it from a
 * MediaViewHost: the host's selection manager, a new PreviewLiveState as the loading control, and
 * a HostItemSourceMapper, so getIndexedSource asks the host for each category. When the mapper is
 * left out, the mask constructor puts in NullFolderMapper, and every lookup then yields null.
 */
package com.bytedance.creativex.mediaimport.preview.internal.binder;

import com.bytedance.creativex.mediaimport.preview.internal.PreviewLoadingControl;
import com.bytedance.creativex.mediaimport.preview.internal.PreviewRepository;
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.IndexedPageSource;
import com.bytedance.creativex.mediaimport.view.internal.MediaSelectionManager;
import com.bytedance.creativex.mediaimport.view.internal.MediaViewHost;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class MediaPreviewBinder implements PreviewRepository<MediaItem> {
    public static final Factory Companion = new Factory(null);
    public final Function1<CategoryType, IndexedPageSource<MediaItem>> mapper;
    public final PreviewLoadingControl<MediaItem> state;
    public final MediaSelectionManager<MediaItem> view;

    public static final class Factory {
        public Factory() {
        }

        public final PreviewRepository<MediaItem> create(MediaViewHost<MediaItem, ?> mediaViewHost) {
            // Mask 2 sets only the loading-control bit, so the null second argument becomes a new
            // PreviewLiveState while the HostItemSourceMapper is kept, because bit 4 is clear.
            return new MediaPreviewBinder(mediaViewHost.getSelectionManager(), null, new HostItemSourceMapper(mediaViewHost), 2, null);
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public MediaSelectionManager<MediaItem> getPrimaryList() {
        return this.view;
    }

    @Override
    public PreviewLoadingControl<MediaItem> getSecondaryList() {
        return this.state;
    }

    @Override
    public IndexedPageSource<MediaItem> getIndexedSource(CategoryType categoryType) {
        // The result is whatever the mapper returns; with NullFolderMapper it is null for every
        // category.
        return this.mapper.invoke(categoryType);
    }

    public MediaPreviewBinder(MediaSelectionManager<MediaItem> mediaSelectionManager, PreviewLoadingControl<MediaItem> previewLoadingControl, Function1<? super CategoryType, ? extends IndexedPageSource<MediaItem>> mapper) {
        this.view = mediaSelectionManager;
        this.state = previewLoadingControl;
        // The cast only narrows the wildcard type to the field's type; the same function object is
        // stored.
        this.mapper = (Function1<CategoryType, IndexedPageSource<MediaItem>>) (Function1) mapper;
    }

    // Fills in defaults for the arguments whose bits are set in the mask
    public MediaPreviewBinder(MediaSelectionManager mediaSelectionManager, PreviewLoadingControl previewLoadingControl, Function1 mapper, int i, DefaultConstructorMarker marker) {
        // Bit 2 replaces the loading control with a new PreviewLiveState and bit 4 replaces the
        // mapper with NullFolderMapper; no bit is checked for the selection manager, so it is
        // always used as passed. For example, mask 6 defaults both.
        this(mediaSelectionManager, (i & 2) != 0 ? new PreviewLiveState() : previewLoadingControl, (i & 4) != 0 ? NullFolderMapper.INSTANCE : mapper);
    }
}
