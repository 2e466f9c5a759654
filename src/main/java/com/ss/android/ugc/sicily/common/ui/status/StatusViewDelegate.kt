/*
 * Builds and binds list rows that show a MultipleStatusView for the list's empty, error or loading
 * status. createViewHolder configures each new view from the builder, and bindViewHolder resets it
 * to content and then switches on the bind payload.
 */
package com.ss.android.ugc.sicily.common.ui.status

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.fluent.FluentList
import com.bytedance.ies.fluent.item.ItemViewFactory
import com.bytedance.ies.fluent.item.ProviderViewHolder
import com.bytedance.ies.fluent.status.EmptyStatus
import com.bytedance.ies.fluent.status.ErrorStatus
import com.bytedance.ies.fluent.status.LoadingStatus
import com.bytedance.ies.fluent.status.StatusType
import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView

/**
 * The builder is called once for each created view holder, with the parent's context and the list.
 */
class StatusViewDelegate<Item : Any>(
        val builder: (Context, FluentList<Item, *, *>) -> MultipleStatusView.StatusConfig = ErrorStatusFactory.getFactory())
    : ItemViewFactory<Item> {

    override fun createViewHolder(
        parent: ViewGroup,
        fluentList: FluentList<Item, *, *>,
        viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val multipleStatusView = MultipleStatusView(context)
        multipleStatusView.builder = builder.invoke(context, fluentList)
        return ProviderViewHolder(multipleStatusView, fluentList)
    }

    override fun bindViewHolder(
        items: List<Item>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        bindData: MutableList<Any>
    ) {
        // This cast throws if the holder was not made by createViewHolder.
        val itemView = viewHolder.itemView as MultipleStatusView
        // Resetting first keeps a reused view from holding an earlier status; a missing or
        // non-StatusType payload leaves content shown.
        itemView.showContent()
        // The first payload, if any, tells which status to show
        when (bindData.getOrNull(0) as? StatusType) {
            is EmptyStatus -> itemView.showEmpty()
            is ErrorStatus -> itemView.showError()
            is LoadingStatus -> itemView.showLoading()
        }
    }
}
