/*
 * Pairs the item's transition view with the controller's firstItemPending flag as read before the
 * call. A call with shared transitions on clears the flag, so later calls report false.
 */
package com.bytedance.creativex.mediaimport.preview.internal.attach

import android.view.View
import com.bytedance.creativex.mediaimport.repository.api.MediaItem

internal class ItemFilterFunction(
        private val itemFilter: (MediaItem) -> View?,
        private val controller: PreviewController2
) : (Boolean, MediaItem) -> Pair<View?, Boolean> {
    override fun invoke(sharedElementTransitionOn: Boolean, item: MediaItem): Pair<View?, Boolean> {
        val result = itemFilter(item) to controller.firstItemPending
        if (sharedElementTransitionOn) {
            controller.firstItemPending = false
        }
        return result
    }
}
