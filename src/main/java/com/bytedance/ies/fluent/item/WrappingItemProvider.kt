/*
 * Wraps an ItemViewFactory, forwarding holder creation and binding to it. It also collapses an
 * item view to zero size while it is GONE and restores the size when it becomes visible again.
 */
package com.bytedance.ies.fluent.item

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.fluent.FluentList
import com.ss.android.ugc.sicily.R

/**
 *
 * Base Class for component providers.
 *
 * Supports dynamic visibility changes.
 *
 * @param T payload type
 */
abstract class WrappingItemProvider<T : Any>(private val delegate: ItemViewFactory<T>) : HolderProvider<T>() {

    override fun ensureLayoutParams(holder: RecyclerView.ViewHolder) {
        // Example: a view with height 120 and width MATCH_PARENT (-1) turns GONE, so the tags
        // store 120 and -1 and the params become 0 by 0. Once it is visible, 120 and -1 are
        // written back and the tags are cleared. A non-null height tag marks a collapsed view, so
        // repeated GONE passes never overwrite the saved sizes with 0.
        super.ensureLayoutParams(holder)
        val view = holder.itemView
        if (view.visibility == View.GONE) {
            if (view.getTag(R.id.originLayoutHeight) == null) {
                val layoutParams = view.layoutParams
                view.setTag(R.id.originLayoutHeight, layoutParams.height)
                view.setTag(R.id.originLayoutWidth, layoutParams.width)
                layoutParams.height = 0
                layoutParams.width = 0
                view.layoutParams = layoutParams
            }
        } else {
            if (view.getTag(R.id.originLayoutHeight) != null) {
                val layoutParams = view.layoutParams
                layoutParams.height = view.getTag(R.id.originLayoutHeight) as Int
                layoutParams.width = view.getTag(R.id.originLayoutWidth) as Int
                view.setTag(R.id.originLayoutHeight, null)
                view.setTag(R.id.originLayoutWidth, null)

                view.layoutParams = layoutParams
            } else {

                // Visible and never collapsed: both branches are empty, so the params stay as they
                // are.
                val layoutParams = view.layoutParams
                if (layoutParams != null && layoutParams.height == 0) {
                    /** keep default histories  */
                } else if (view.layoutParams == null) {
                    /** assume wrap_content   */
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup, fluentList: FluentList<T, *, *>, viewType: Int): RecyclerView.ViewHolder {
        return delegate.createViewHolder(parent, fluentList, viewType)
    }

    override fun bindItem(items: List<T?>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        delegate.bindViewHolder(items, position, holder, payloads)
    }

    /**
     * Every wrapped item reports itself as full span.
     */
    override fun isFullSpan(): Boolean = true
}
