/*
 * Footer row holder that shows a status from the bound item and routes button taps to that item's
 * callback. Each bind replaces the callback before setting the status, and a loading status also
 * fires the callback through the view's message queue.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.foot

import android.view.View
import android.widget.TextView
import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.adapter.StatusRecyclerAdapter
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.AllFeedFootViewItem

class FootViewHolder(val containerView: View, val actionText: TextView) :
    BaseAllFeedHolder<AllFeedFootViewItem>(containerView) {

    var onRetry: (() -> Unit)? = null
    var actionButton: TextView? = null

    init {
        actionButton = actionText
        actionButton?.setOnClickListener {
            onRetry?.invoke()
        }
    }

    override fun onBind(item: AllFeedFootViewItem?) {
        super.onBind(item)
        // Reset on every bind so a recycled holder calls only the current item's callback; a null
        // item clears it.
        onRetry = item?.callback
        "bind() status:${item?.viewType}"
        (itemView as MultipleStatusView).setStatus(item?.viewType ?: -1)
        if ((itemView as MultipleStatusView).isLoading()) {
            // Posted so the callback runs after onBind returns rather than during binding.
            containerView.post(Runnable { onRetry?.invoke() })
        }
    }

    companion object {
        val TAG = StatusRecyclerAdapter::class.java.simpleName
    }
}
