/*
 * Feeds MusicBannerItem pages to a ViewPager as a PagerAdapter and builds each page around a
 * MusicBannerViewHolder kept in the page view's tag. Pages removed in destroyItem go into a queue
 * that instantiateItem draws from, so a reused view is rebound to its new position instead of
 * being inflated again. setItems replaces the backing list and triggers a refresh only when a
 * different list object arrives. Each method returns PatchProxy's result instead of running its
 * body when the proxy reports it as supported.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicBannerItem
import java.util.LinkedList

class BannerPagerHelper(private val listener: MusicBannerViewHolder.BannerListener) :
    PagerAdapter() {

    companion object {
        @JvmField
        var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
    }

    /**
     * Null until setItems runs; getCount treats null as zero pages.
     */
    private var items: List<MusicBannerItem>? = null
    /**
     * Views released by destroyItem, which instantiateItem reuses oldest first; the queue grows by
     * one for each destroyed page that has not yet been reused.
     */
    private val cachedViews = LinkedList<View>()

    override fun getCount(): Int {
        val proxy = com.bytedance.hotfix.PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 59217)
        return if(proxy.isSupported) proxy.result as Int else items?.size ?: 0
    }

    fun setItems(items: List<MusicBannerItem>) {
        val proxy = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(items), this,
            changeQuickRedirect, false, 59216)
        if(proxy.isSupported) {
            return
        }

        // This is a reference comparison, so passing the same list object after changing its
        // contents does not call notifyDataSetChanged.
        if (this.items !== items) {
            this.items = items
            notifyDataSetChanged()
        }

    }

    override fun instantiateItem(group: ViewGroup, i: Int): Any {
        val proxy = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(group, i), this,
            changeQuickRedirect, false, 59218)
        if(proxy.isSupported) {
            return proxy.result
        }

        // Reuse a view released by destroyItem when one is available.
        val view = createView(i, if (cachedViews.isEmpty()) null else cachedViews.removeFirst(), group)
        group.addView(view)
        // The view itself serves as the page key, which isViewFromObject matches by identity.
        return view
    }

    override fun destroyItem(group: ViewGroup, i: Int, o: Any) {
        val proxy = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(group, i, o), this,
            changeQuickRedirect, false, 59215)
        if(proxy.isSupported) {
            return
        }
        val v = o as View
        group.removeView((v))
        // The view keeps its holder in its tag, so createView can rebind it without inflating.
        cachedViews.add(v)
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        val proxy = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(view, o), this,
            changeQuickRedirect, false, 59220)
        return if(proxy.isSupported) proxy.result as Boolean else view === o
    }

    fun onViewRecycled(view: View) {}

    private fun createView(i: Int, view: View?, group: ViewGroup): View {
        val proxy = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(i, view, group), this,
            changeQuickRedirect, false, 59219)
        if(proxy.isSupported) {
            return proxy.result as View
        }

        val result: View
        val holder: MusicBannerViewHolder
        // New views get a holder stored as their tag, and a reused view must still carry that
        // holder or the cast fails.
        if (view == null) {
            result = MusicBannerViewHolder.FACTORY.inflate(group)
            holder = MusicBannerViewHolder(result, listener)
            result.tag = holder
        } else {
            result = view
            holder = view.tag as MusicBannerViewHolder
        }
        // With no items nothing is bound, so a reused view keeps showing its previous content.
        if (count > 0) holder.bind(items!![i], i)
        return result
    }


}
