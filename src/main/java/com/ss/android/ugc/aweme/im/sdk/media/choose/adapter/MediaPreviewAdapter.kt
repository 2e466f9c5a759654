package com.ss.android.ugc.aweme.im.sdk.media.choose.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.media.choose.holder.ImageHolder
import com.ss.android.ugc.aweme.im.sdk.media.choose.holder.MediaItemHolder
import com.ss.android.ugc.aweme.im.sdk.media.choose.holder.VideoHolder
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel2
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2

class MediaPreviewAdapter(val viewModel: MediaChooseViewModel2) :
    ChooseAdapter(viewModel) {

    override fun setItems(items: List<MediaItem2>) {
        // List equality compares elements, so an equal list holding the same items does not reset
        // the adapter.
        if (items != getItems()) {
            super.setItems(items)
        }
    }

    override fun onBindViewHolder(holder: MediaItemHolder, position: Int) {
        // The cast holds because every holder comes from createHolder.
        bindHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaItemHolder {
        return createHolder(parent, viewType)
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): MediaItemHolder {
        // view type 1 uses the video holder, every other type the image holder
        return if (viewType == 1)
            VideoHolder.Companion.createHolder(parent, viewModel)
        else
            ImageHolder.Companion.createHolder(parent, viewModel)
    }

    override fun bindHolder(holder: MediaItemHolder, position: Int) {
        val item = getItems()[position]
        // bind once the real size of the item is known
        item.accurateSize(false) {
            val itemWidth = computeItemWidth(item)
            holder.bind(item, itemWidth, cachedHeight)
        }
    }

    var cachedHeight: Int = -1

    /**
     * Width of an item at the list height, keeping its aspect ratio clamped between 9:16 and 16:9
     */
    private fun computeItemWidth(item: MediaItem2): Int {
        // -1 means unknown and 0 means the list is not measured yet. Once set above zero it is
        // never recomputed, so later height changes of the list are ignored.
        if (cachedHeight <= 0) {
            cachedHeight = recyclerView?.measuredHeight ?: -1
        }
        // Reached when recyclerView is null.
        if (cachedHeight < 0) {
            cachedHeight = defaultHeight
        }
        if (cachedHeight <= 0 || item.width <= 0 || item.height <= 0) {
            return defaultWidth
        }

        val itemWidth = item.width.toFloat()
        val itemHeight = item.height.toFloat()
        val itemRadio = itemWidth / itemHeight
        // Example at height 640: a 1000x4000 item (ratio 0.25) gets 360, a 4000x1000 item gets
        // 1137, and a 1200x900 item gets 853.
        if (itemRadio < 9.0 / 16.0) {
            return (cachedHeight * (9.0 / 16.0)).toInt()
        }
        if (itemRadio > 16.0 / 9.0) {
            return (cachedHeight * (16.0 / 9.0)).toInt()
        }
        return (cachedHeight * itemRadio).toInt()
    }

    companion object {

        @JvmField
        val defaultWidth =
            AppContextManager.getApplicationContext().resources.getDimensionPixelSize(R.dimen.mediaPreviewWidth)
        @JvmField
        val defaultHeight =
            AppContextManager.getApplicationContext().resources.getDimensionPixelSize(R.dimen.mediaPreviewHeight)
    }
}
