/*
 * Sets up a horizontal thumbnail list that the user reorders by dragging and trims by dropping a
 * cell onto the footer container. The touch callback keeps three flags across frames. While the
 * finger is down, onChildDraw tracks whether the cell is over the guide. On the first frame after
 * release, it deletes the cell if the cell ended over the guide. clearView then restores the scale
 * unless a deletion happened. The last cell can neither be dragged nor used as a drop target.
 */
package com.ss.android.ugc.sicily.publish.view

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.sicily.publish.utils.ViewAnimationsKt.applyVisibility
import com.ss.android.ugc.sicily.publish.utils.Visibility
import com.ss.android.ugc.sicily.publish.utils.ViewAnimationsKt.scaleAnimate
import com.ss.android.ugc.sicily.publish.utils.ToastUtilsKt.showToast

class ThumbnailDragController(
    private val context: Context,
    private val recyclerView: RecyclerView,
    private val footerContainer: FrameLayout,
    private val secondaryContainer: FrameLayout
) {

    private val adapter = ImageThumbnailAdapter()
    private val guideHelper = GuideFeedbackHelper(footerContainer)

    var dragCallback: ViewHolderActionListener? = null
    var onItemRemovedListener: ((Int) -> Unit)? = null

    fun getContentView(): View = recyclerView

    private fun getThumbnailAdapter(): ImageThumbnailAdapter {
        // The cast holds because init installs adapter on this view.
        return recyclerView.adapter as ImageThumbnailAdapter
    }

    fun setOnItemClickListener(listener: ImageThumbnailAdapter.OnItemClickListener) {
        getThumbnailAdapter().setOnItemClickListener(listener)
    }

    fun setOnItemMoveListener(listener: ImageThumbnailAdapter.OnItemMoveListener) {
        getThumbnailAdapter().setOnItemMoveListener(listener)
    }
    fun setItems(list: List<String>) {
        getThumbnailAdapter().setItems(list)
    }

    fun setGuideVisible(visible: Boolean) {
        applyVisibility(recyclerView, visible, Visibility.VISIBLE)
    }

    /**
     * This is declared before init, so it is already built when init attaches it.
     */
    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

        private var dragging = false
        private var overGuide = false
        private var removedOnDrop = false

        override fun getMovementFlags(rv: RecyclerView, vh: RecyclerView.ViewHolder): Int {
            // Every cell but the last can be dragged in all four directions; the last cell gets
            // none. Swipe flags are 0.
            val dragFlags = if (isLastItem(vh)) 0
            else ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(
            rv: RecyclerView,
            from: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Refusing the last cell as a target keeps the extra entry at the end.
            if (isLastItem(target)) return false
            adapter.moveItem(from, target)
            return true
        }

        override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {
            // No action on swipe
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?,  actionState: Int) {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                // When a drag starts on a movable cell, the guide fades in and the cell grows to
                // 1.2. A drag on the last cell returns early and skips recordPosition.
                val isLastItem = viewHolder?.adapterPosition == adapter.itemCount - 1
                if (!isLastItem) {
                    viewHolder?.let {
                        guideHelper.showIdle()
                        scaleAnimate(it.itemView, 1.2, 250L, {})
                        dragCallback?.onDragStart(it)
                    }
                } else {
                    return
                }
            }
            // This also runs with a null holder when the state returns to idle, and then nothing
            // is recorded.
            viewHolder?.let { adapter.recordPosition(it) }
        }


        override fun onChildDraw(
            canvas: Canvas, rv: RecyclerView,
            vh: RecyclerView.ViewHolder,
            dX: Float, dY: Float,
            actionState: Int, isCurrentlyActive: Boolean
        ) {
            if (isCurrentlyActive) {
                dragging = true
                // The guide style changes only when the cell crosses the guide's edge, so
                // showActive vibrates once per entry rather than on every frame.
                if (guideHelper.isViewInside(vh.itemView)) {
                    if (!overGuide) {
                        overGuide = true
                        guideHelper.showActive()
                    }
                } else {
                    if (overGuide) {
                        overGuide = false
                        guideHelper.showInactive()
                    }
                }
            } else {
                // The first frame with isCurrentlyActive false marks the release. Clearing
                // dragging below makes the deletion happen once, even though frames continue
                // during the settle animation.
                if (dragging) {
                    if (overGuide) {
                        // itemCount includes the last cell, so 3 entries (two images plus the
                        // extra one) allow deletion, while 2 show the toast instead.
                        val canDelete = hasEnoughItems()
                        if (canDelete) {
                            val deleteIndex = vh.adapterPosition // 获取要删除的索引
                            adapter.removeItem(deleteIndex)
                            onItemRemovedListener?.invoke(deleteIndex) // 通知删除事件
                            // The scale is reset directly because clearView skips its scale-back
                            // when removedOnDrop is set.
                            vh.itemView.scaleX = 1f
                            vh.itemView.scaleY = 1f
                            guideHelper.resetScale()
                            removedOnDrop = true
                        } else {
                            showToast(context, "至少保留一张图片")
                            removedOnDrop = false
                        }
                    } else {
                        removedOnDrop = false
                    }
                }
                dragging = false
                overGuide = false
            }
            super.onChildDraw(canvas, rv, vh, dX, dY, actionState, isCurrentlyActive)
        }

        override fun clearView(rv: RecyclerView, vh: RecyclerView.ViewHolder) {
            // 显式缩放恢复
            if (!removedOnDrop) {
                guideHelper.resetScale()
                scaleAnimate(vh.itemView, 1.0, 250L, {})
            }
            dragCallback?.onDragEnd(vh)
            // 延迟刷新列表
            rv.postDelayed({
                adapter.notifyDataSetChanged()
            }, 300)
            super.clearView(rv, vh)
        }

        private fun hasEnoughItems(): Boolean {
            return adapter.itemCount > 2
        }

    })

    init {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    private fun isLastItem(holder: RecyclerView.ViewHolder): Boolean {
        return holder.adapterPosition == adapter.itemCount - 1
    }
}
