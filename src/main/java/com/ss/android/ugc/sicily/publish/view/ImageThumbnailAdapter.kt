/*
 * Holds the ordered image strings shown as horizontal thumbnails and binds each one to an
 * ImageViewHolder with a debounced click callback. setItems copies the list and appends one extra
 * entry after the images while there are fewer than 35; the drag controller treats that entry as
 * the fixed last cell. moveItem and removeItem change the copy in place and notify RecyclerView,
 * and moveItem also reports the move to its listener.
 */
package com.ss.android.ugc.sicily.publish.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.views.DebouncedClickListener
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.publish.utils.InflateUtilsKt.inflate

class ImageThumbnailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(holder: ImageViewHolder)
    }

    interface OnItemMoveListener{
        fun onItemMove(fromPosition: Int, toPosition: Int)
    }

    private var items: MutableList<String> = ArrayList(0)
    private var dragStartPosition: Int? = null
    private var itemClickListener: OnItemClickListener? = null
    private var itemMoveListener: OnItemMoveListener? = null

    fun setItems(list: List<String>) {
        // A mutable copy, so moves and removals never change the caller's list.
        items = list.toMutableList()
        // 未满 35 张时在末尾追加添加按钮
        if (list.size < 35) {
            items.add("add_icon_add_some_text_to_avoid_conflict")
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            inflate(parent, R.layout.item_publish_thumbnail, false) as FrameLayout
        return ImageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun recordPosition(holder: RecyclerView.ViewHolder) {
        dragStartPosition = holder.adapterPosition
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ImageViewHolder).apply {
            bindImage(items[position], position)
            // A fresh listener is set on every bind, so the callback receives the holder currently
            // showing this position.
            imageView.setOnClickListener(object : DebouncedClickListener(600, true){
                override fun onDebouncedClick(v: View) {
                    itemClickListener?.onItemClick(this@apply)
                }
            })
        }
    }

    fun moveItem(from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder) {
        val fromPosition = from.adapterPosition
        val toPosition = to.adapterPosition
        // Removing and then inserting shifts the items in between. Moving 0 to 2 turns [a, b, c]
        // into [b, c, a], which matches notifyItemMoved.
        val item = items.removeAt(fromPosition)
        items.add(toPosition, item)
        notifyItemMoved(fromPosition, toPosition)
        itemMoveListener?.onItemMove(fromPosition, toPosition)
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }
    fun setOnItemMoveListener(listener: OnItemMoveListener) {
        itemMoveListener = listener

    }
}
