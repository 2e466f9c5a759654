/*
 * Sets item offsets for an emoji grid. Each cell is shifted right by its column index times a
 * shared gap, the first row gets extra top space, and the last row gets a larger bottom space than
 * the other rows. The gap is derived on the first offset request from the parent's measured width,
 * the span count and the fixed cell width, and is reused after that.
 */
package com.ss.android.ugc.sicily.emoji.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy

class EmojiGridSpacingDecoration() : RecyclerView.ItemDecoration() {

    companion object {
        @JvmStatic
        private var quickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null

        val ITEM_WIDTH = com.ss.android.ugc.sicily.common.utils.DisplayUtils.dpToPx(32F)

        val DIVIDER_WIDTH = com.ss.android.ugc.sicily.common.utils.DisplayUtils.dpToPx(1F)

        //第一行的top边距
        val ROW_TOP_SPACING = com.ss.android.ugc.sicily.common.utils.DisplayUtils.dpToPx(12F) - DIVIDER_WIDTH
        //最后一行的bottom边距
        val LAST_ROW_BOTTOM_SPACING = com.ss.android.ugc.sicily.common.utils.DisplayUtils.dpToPx(72F) - DIVIDER_WIDTH
        //其余行的bottom边距
        val ROW_BOTTOM_SPACING = com.ss.android.ugc.sicily.common.utils.DisplayUtils.dpToPx(28F) - DIVIDER_WIDTH * 2
    }

    /**
     * Horizontal step per column, computed once from the measured width of the parent.
     */
    var itemGap: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf(outRect, view, parent, state), this, quickRedirect, false, 49989).isSupported) {
            return
        }
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Requires a GridLayoutManager; the cast throws otherwise.
        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanCount = layoutManager.spanCount
        if (itemGap == 0) {
            // Example: with width 1080, ITEM_WIDTH 96 and spanCount 8, the free space per column
            // is (1080 - 768) / 8 = 39, and 39 / 7 truncates to 5. Each step truncates toward
            // zero.
            itemGap = (((parent.measuredWidth - (ITEM_WIDTH * spanCount)) * 1.0F / spanCount).toInt() * 1.0F / (spanCount - 1)).toInt()

        }
        // The right offset stays 0. With a gap of 5, the cell in column 3 is shifted by 15.
        val left = ((position % spanCount)) * itemGap
        val top = if (isInFirstRow(position, spanCount)) ROW_TOP_SPACING else 0
        // A missing adapter counts as zero items, so no row is treated as last.
        val bottom = if (isInLastRow(position, parent.adapter?.itemCount ?: 0, spanCount)) LAST_ROW_BOTTOM_SPACING else ROW_BOTTOM_SPACING
        outRect.set(left, top, 0, bottom)
    }

    /**
     * The row count is itemCount divided by spanCount, rounded up. For example, 10 items in 4
     * columns give 3 rows, so positions 8 and 9 are in the last row and position 7 is not.
     */
    private fun isInLastRow(position: Int, itemCount: Int, spanCount: Int): Boolean {
        val i = itemCount % spanCount
        val rows = if (i != 0) itemCount / spanCount + 1 else itemCount / spanCount
        return rows == position / spanCount + 1
    }

    /**
     * Row 0 holds positions 0 through spanCount - 1.
     */
    private fun isInFirstRow(position: Int, spanCount: Int): Boolean {
        return position < spanCount
    }
}
