package com.bytedance.creativex.mediaimport.view.internal.validator

import com.bytedance.creativex.mediaimport.repository.api.MediaItem
import com.bytedance.creativex.mediaimport.view.internal.SelectionGate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MediaDimensionUpdatePreSelectValidator :
    SelectionGate<MediaItem> {
    override suspend fun preCheck(
        item: MediaItem,
        selected: List<MediaItem>,
        items: List<MediaItem>,
        pendingItems: List<MediaItem>,
        currentlySelecting: Boolean,
    ): Boolean {
        // An item with both width and height non-zero skips the fill. If either is zero, the
        // item's size is filled first.
        if (item.height != 0 && item.width != 0) return true
        withContext(Dispatchers.IO) {
            MediaSizeFiller.fillItemSize(item)
        }
        // This gate never rejects an item. It only fills missing sizes before selection goes on.
        return true
    }
}
