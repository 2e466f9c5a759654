/*
 * Pager adapter that turns a list of ItemTab into pages: the message page, the profile page, or a
 * feed channel fragment. Item ids come from tab ids, and tabs flagged for rebuild get their id
 * shifted by idOffset, which setTabs raises when needRefresh is set, so a rebuilt tab reports a
 * new id. getItemPosition returns POSITION_NONE for every page, so every notifyDataSetChanged
 * makes the pager discard and re-query all pages. setPrimaryItem tracks the visible fragment and
 * sends onHide and onShow when it changes, while the fragments array mirrors the instantiated
 * pages by position.
 */
package com.ss.android.ugc.sicily.homepage.ui.fragment

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.ss.android.ugc.core.feed.FeedOutServiceImpl
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy
import com.ss.android.ugc.sicily.common.model.ItemTab
import com.ss.android.ugc.sicily.common.ui.base.FragmentArrayCallback
import com.ss.android.ugc.sicily.common.ui.base.TabFragmentPagerAdapter
import com.ss.android.ugc.sicily.common.ui.base.ViewStateListener
import com.ss.android.ugc.sicily.message.api.IMessageService

internal class TabPagerAdapter(
        manager: FragmentManager?,
        private var tabs: List<ItemTab>?,
        private val listener: FragmentArrayCallback) : TabFragmentPagerAdapter(manager) {

    /**
     * Set by the caller before setTabs; that call uses it once and then resets it.
     */
    @JvmField var needRefresh: Boolean = false
    private var currentFragment: Fragment? = null
    private var currentPosition: Int = 0

    /**
     * Only ever grows, so each rebuild yields ids never reported before.
     */
    private var idOffset = 0
    private val fragments = SparseArray<Fragment>()

    fun getCurrentFragment(): Fragment? {
        return primaryItem
    }

    override fun getCount(): Int {
        return tabs?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs?.get(position)?.name
    }

    override fun getItemId(position: Int): Long {
        val msg = "getItemId  position $position  id:  ${tabs?.get(position)?.getIdLong()}, i: $idOffset , need: $needRefresh"
        // Tabs that need rebuilding get a shifted id so the pager creates a new fragment
        return when {
            // E.g. tab id 5 with idOffset 2 reports 7, while a tab without the rebuild flag
            // reports 5; a missing id falls back to the position.
            tabs?.get(position)?.needRebuild() == true ->
                (tabs?.get(position)?.getIdLong() ?: position.toLong()) + idOffset
            else -> tabs?.get(position)?.getIdLong() ?: position.toLong()
        }
    }

    fun getTab(position: Int): ItemTab? {
        // Out-of-range positions and a null list give null instead of throwing.
        return if (tabs == null) null else if (position >= 0 && position < tabs!!.size) tabs!![position] else null
    }

    fun setTabs(newTabs: List<ItemTab>?) {
        // A null or empty list is ignored, keeping the old tabs and leaving needRefresh untouched.
        if (newTabs != null && !newTabs.isEmpty()) {
            this.tabs = newTabs
            // E.g. needRefresh true and idOffset 0 gives 1, shifting the ids of rebuild-flagged
            // tabs before the pager re-reads them.
            if (needRefresh) idOffset += 1
            notifyDataSetChanged()
            // Reset after notifying, so the next setTabs shifts ids only if a refresh is requested
            // again.
            needRefresh = false
        }
    }

    override fun createItem(container: ViewGroup, position: Int): Fragment {
        return createFragment(container, position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position).apply {
            // Assumes every instantiated item is a Fragment; anything else throws here.
            fragments.put(position, this as Fragment)
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        setPrimaryFragment(position, `object`)
    }

    /**
     * The same fragment set twice sends no callbacks; a null item clears the current fragment
     * without calling onHide.
     */
    private fun setPrimaryFragment(newPosition: Int, primaryItem: Any?) {
        currentPosition = newPosition

        if (primaryItem == null) {
            currentFragment = null
            return
        }

        val newPrimaryFragment = primaryItem as Fragment
        if (currentFragment !== newPrimaryFragment) {
            if (currentFragment is ViewStateListener) {
                (currentFragment as ViewStateListener).onHide()
            }
            currentFragment = newPrimaryFragment
            if (currentFragment is ViewStateListener) {
                (currentFragment as ViewStateListener).onShow()
            }
        }
    }

    /**
     * Needs a non-null tab list and an in-range position, otherwise the !! or the index lookup
     * throws.
     */
    fun createFragment(container: ViewGroup, position: Int): Fragment {
        // The message tab hosts the message page, the profile tab the profile service's page at
        // the homepage; every other tab is a feed channel.
        if (tabs!![position].id == ItemTab.MESSAGE_TAB_ID) return IMessageService.Companion.getService().messageMainFragment
        // A fresh profile fragment is built per call, flagged as shown at the homepage.
        if (tabs!![position].id == ItemTab.PROFILE_TAB_ID) return ProfileServiceProxy.instance.profileFragmentClass.newInstance()
                .apply { arguments = Bundle().apply { putBoolean("profile_at_homepage", true) } }
        return FeedOutServiceImpl.createIFeedOutServicebyMonsterPlugin(false).provideChannelFragment(tabs!![position])
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        if (`object` is Fragment) {
            // Keeps the fragments array limited to pages the pager still holds.
            fragments.remove(position)
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        // Makes the pager drop and recreate each page after every data change, which is what lets
        // shifted ids take effect.
        return PagerAdapter.POSITION_NONE
    }

}
