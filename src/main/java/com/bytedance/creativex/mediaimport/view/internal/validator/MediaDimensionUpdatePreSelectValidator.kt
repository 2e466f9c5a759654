package com.bytedance.creativex.mediaimport.view.internal.validator

import com.bytedance.creativex.mediaimport.repository.api.MediaItem
import com.bytedance.creativex.mediaimport.view.internal.SelectionGate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object MediaDimensionUpdatePreSelectValidator :
    SelectionGate<MediaItem> {
    override fun canDeselect(): Boolean = SelectionGate.DefaultImpls.canDeselect(this)

    override fun canSelect(): Boolean = SelectionGate.DefaultImpls.canSelect(this)

    override fun isLimitReached(): Boolean = SelectionGate.DefaultImpls.isLimitReached(this)

    /**
     * The gate's Java interface takes the continuation itself; the check runs as a coroutine on
     * it and returns its result, or COROUTINE_SUSPENDED while the size is being filled.
     */
    override fun evaluate(
        item: MediaItem,
        allItems: List<MediaItem>,
        selectedItems: List<MediaItem>,
        pendingItems: List<MediaItem>,
        selecting: Boolean,
        continuation: Continuation<in Boolean>,
    ): Any? = suspend { preCheck(item) }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun preCheck(item: MediaItem): Boolean {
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
