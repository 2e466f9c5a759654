/*
 * Adapts a media view host to BaseMediaSelectAllViewModel for MediaItem and FolderItem data. The
 * three overridden hooks take untyped Object arguments, cast them to the concrete types and
 * forward to typed helpers. Folder lookup goes through the host's folder page source, keyed by a
 * pair of the item's file name or title and its display title. The selection answer comes from the
 * item's video check, and listing delegates to getItemsByType on the folder.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel;

import com.bytedance.creativex.mediaimport.repository.api.FolderItem;
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaItemUtilsKt;
import com.bytedance.creativex.mediaimport.view.internal.MediaViewHost;
import com.bytedance.creativex.mediaimport.view.internal.PageDataSource;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public class FolderSelectionViewModel extends BaseMediaSelectAllViewModel {
    /**
     * Returns null when there is no host or the host has no folder source. Otherwise the source's
     * findItem decides which folder matches the (getFileNameOrTitle, getDisplayTitle) pair.
     */
    public FolderItem findFolder(MediaItem mediaItem) {
        PageDataSource<FolderItem> folderSource;
        MediaViewHost<MediaItem, FolderItem> mediaViewHost = getDataSource();
        if (mediaViewHost == null || (folderSource = mediaViewHost.getFolderSource()) == null) {
            return null;
        }
        return folderSource.findItem(new Pair<String, String>(MediaItemUtilsKt.getFileNameOrTitle(mediaItem), MediaItemUtilsKt.getDisplayTitle(mediaItem)));
    }

    /**
     * True exactly when isVideo is true for the item; no folder data is consulted.
     */
    public boolean hasFolder(MediaItem item) {
        return MediaItemUtilsKt.isVideo(item);
    }

    public List<MediaItem> listMedia(FolderItem folder, CategoryType category) {
        return MediaItemUtilsKt.getItemsByType(folder, category);
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.viewmodel.BaseMediaSelectAllViewModel
    public Object getFolderOf(Object item) {
        // Each of these casts throws ClassCastException if the base class passes an item of
        // another type.
        return findFolder((MediaItem) item);
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.viewmodel.BaseMediaSelectAllViewModel
    public boolean isItemSelected(Object item) {
        return hasFolder((MediaItem) item);
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.viewmodel.BaseMediaSelectAllViewModel
    public List getItemsIn(Object folderItem, CategoryType categoryType) {
        return listMedia((FolderItem) folderItem, categoryType);
    }

    /**
     * All three arguments go unchanged to the base constructor.
     */
    public FolderSelectionViewModel(androidx.lifecycle.LifecycleOwner mVar, MediaViewHost<MediaItem, FolderItem> mediaViewHost, kotlin.jvm.functions.Function2 mVar2) {
        super(mVar, mediaViewHost, mVar2);
    }
}
