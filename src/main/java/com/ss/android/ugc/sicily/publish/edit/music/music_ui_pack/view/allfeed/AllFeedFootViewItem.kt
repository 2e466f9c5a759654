/*
 * Defines the footer row of the all-feed list, with its diffing rules and how its view holder is
 * built. The companion's PRESENTER_CREATOR combines a layout supplier and a binder, and
 * AllFeedViewHolderFactory reads it by reflection to register this item type. The binder gives the
 * row full width and a fixed height from a dimension resource, then inflates centred loading and
 * reached-end text views. It hands these to a MultipleStatusView as its loading and empty views
 * and returns a FootViewHolder that holds the end view.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util.ObjectUtilsKt
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.foot.BaseAllFeedHolder
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.foot.FootViewHolder

/**
 * viewType is the only field used when comparing footer items.
 */
class AllFeedFootViewItem(val viewType: Int, val callback: (() -> Unit)) : FeedItem() {

    override fun isSameItem(o1: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(o1), this, AllFeedFootViewItem.changeQuickRedirect, false, 60244)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // Two footers count as the same item only when their viewType values match.
        return if (ObjectUtilsKt.isNotNull(o1) && o1 is AllFeedFootViewItem) {
            viewType == o1.viewType
        } else false
    }

    override fun isContentSame(o1: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(o1), this, AllFeedFootViewItem.changeQuickRedirect, false, 60243)
        return if (proxy.isSupported) {
            // Any non-null footer counts as having the same content, so only isSameItem decides
            // whether a footer is replaced.
            proxy.result as Boolean
        } else ObjectUtilsKt.isNotNull(o1) && o1 is AllFeedFootViewItem
    }

    companion object {
        private val changeQuickRedirect: ChangeQuickRedirect? = null

        // Read by name through reflection in AllFeedViewHolderFactory
        @JvmField
        val PRESENTER_CREATOR: FeedViewFactory<AllFeedFootViewItem> = FeedViewFactory.DEFAULT_ITEM.create(AllFeedFootViewItemBinder, AllFeedFootViewItemLayout)

        /**
         * Height comes from the footer vertical padding dimension and does not depend on the
         * view's content.
         */
        private fun computeFootHeight(view: View): Int {
            val proxy = PatchProxy.proxy(arrayOf(view), this, AllFeedFootViewItem.changeQuickRedirect, false, 60242)
            if (proxy.isSupported) {
                return proxy.result as Int
            }
            return view.resources.getDimensionPixelSize(R.dimen.music_group_detail_footer_v_padding)
        }
    }

    /**
     * Supplies the layout resource that the factory inflates when no view is created directly.
     */
    private object AllFeedFootViewItemLayout : Function0<Int> {
        override fun invoke(): Int {
            return getLayoutRes()
        }
        fun getLayoutRes(): Int = R.layout.music_group_detail_footer_view
    }

    private object AllFeedFootViewItemBinder : Function1<View, BaseAllFeedHolder<AllFeedFootViewItem>> {
        override fun invoke(itemView: View): BaseAllFeedHolder<AllFeedFootViewItem> {

            val proxy = PatchProxy.proxy(arrayOf(itemView), this, changeQuickRedirect, false, 60240)
            if (proxy.isSupported) {
                return proxy.result as BaseAllFeedHolder<AllFeedFootViewItem>
            }

            val footHeight: Int = AllFeedFootViewItem.computeFootHeight(itemView)
            // Replaces any XML layout params so the row spans the list width at the computed
            // height.
            itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, footHeight)
            // Inflated with no parent, so the view is not attached here; MultipleStatusView
            // receives it below.
            val loadingView = LayoutInflater.from(itemView.context).inflate(R.layout.bd_ui_comp_component_footer_loading, null) as TextView
            loadingView.gravity = Gravity.CENTER
            val endView = LayoutInflater.from(itemView.context).inflate(R.layout.bd_ui_comp_component_footer_reach_end, null) as TextView
            endView.setText(R.string.bd_ui_comp_component_list_no_more)
            endView.gravity = Gravity.CENTER
            // Views that are not a MultipleStatusView get no loading or empty views, but the end
            // view still goes to the holder.
            if (itemView is MultipleStatusView) {
                itemView.setBuilder(MultipleStatusView.StatusConfig.create(itemView.context).setLoadingView(loadingView).setEmptyView(endView))
            }
            return FootViewHolder(itemView, endView)
        }
    }
}
