/*
 * Feeds a profile pager with one fragment per tab in the current list, built by TabFragmentFactory
 * from each tab's info, the tab key and the shared args. setTabData or reset swaps the key and
 * list, clears the superclass cache and notifies the pager. Because getItemPosition returns
 * POSITION_NONE, every page is then rebuilt, and getItemId gives ids tied to the key. Live
 * fragments are tracked per position in instantiateItem and destroyItem, and setPrimaryItem
 * records the current one. Tab views carry a red point that is shown only on the second tab and
 * follows the tab's selection state.
 */
package com.ss.android.ugc.core.profile

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.core.profile.tab.TabFragmentFactory
import com.ss.android.ugc.sicily.common.ui.text.AutoSizeTextView
import com.ss.android.ugc.core.profile_api.ProfileTabInfo
import com.ss.android.ugc.sicily.common.ui.base.FragmentArrayCallback
import com.ss.android.ugc.sicily.common.ui.base.TabFragmentPagerAdapter
import com.ss.android.ugc.sicily.common.ui.base.PagerSlidingTabStrip
import com.ss.android.ugc.sicily.common.utils.setGone
import com.ss.android.ugc.sicily.common.utils.show
import com.ss.android.ugc.sicily.R

class ProfileTabAdapter(
    private var tabKey: String?,
    private var tabList: List<ProfileTabInfo>?,
    manager: FragmentManager,
    private val args: Bundle?,
    private val callback: FragmentArrayCallback?
) : TabFragmentPagerAdapter(manager), PagerSlidingTabStrip.TabAdapter {

    /**
     * Holds the fragments currently instantiated, keyed by position. instantiateItem adds entries
     * and destroyItem removes them.
     */
    private val fragmentCache = SparseArray<Fragment>()
    private var currentPosition: Int = 0//当前位置
    private var currentFragment: Fragment? = null//当前Fragment

    /***
     ＊ 重置
     */
    fun reset() {
        // Dropping the list makes getCount return zero, so after the notify the pager is empty.
        this.tabKey = ""
        this.tabList = null
        clearCache()
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return tabList?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // The tabKey hash in the high 32 bits makes ids depend on the key, so a key change gives new
        // ids for the same positions, none met by another key's; a hash of 100 at position 2 gives
        // id 100 shl 32 + 2.
        return ((tabKey?.hashCode() ?: 0).toLong() shl 32) + position
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabList?.get(position)?.name
    }

    fun onTabUnselected(tabView: View?) {
        tabView?.run {
            val imageView = findViewById<ImageView>(R.id.profile_tab_red_point)
            if (imageView != null) {
                // Only a visible red point changes its selection state. Hidden points are left
                // alone.
                if (imageView.visibility == View.VISIBLE) {
                    imageView.isSelected = false
                }
            }

        }
    }


    fun findFragment(pos: Int): Fragment? {
        // Looks first in this adapter's own position cache, then in the superclass's cachedItems.
        // A position found in neither gives null.
        return if (fragmentCache.size() != 0 && fragmentCache[pos] != null) {
            fragmentCache[pos]
        } else if (cachedItems.size() != 0 && cachedItems[pos] != null) {
            cachedItems[pos]
        } else {
            null
        }
    }

    fun onTabSelected(tabView: View?) {
        tabView?.run {
            val imageView = findViewById<ImageView>(R.id.profile_tab_red_point)
            if (imageView != null) {
                if (imageView.visibility == View.VISIBLE) {
                    imageView.isSelected = true
                }
            }
        }
    }

    override fun createItem(container: ViewGroup, position: Int): Fragment {
        return createFragment(container, position)
    }

    private fun updateCurrentFragment(position: Int, obj: Any?) {
        this.currentPosition = position
        obj?.let {
            // The stored fragment is replaced only when the object is a different instance, and a
            // null object clears it. From setPrimaryItem the object is never null, so the clearing
            // branch is not reached from there.
            if (this.currentFragment !== obj) {
                this.currentFragment = it as Fragment
            }
        } ?: let {
            this.currentFragment = null
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        this.fragmentCache.put(position, item as Fragment)
        return item
    }

    override fun createTabView(position: Int, parent: ViewGroup): View? {
        return LayoutInflater.from(parent.context).inflate(R.layout.profile_tab_item, parent, false)
            .apply {
                // Only the second tab (position 1) shows the red point, and every other tab hides
                // it.
                if (position == 1) {
                    findViewById<View>(R.id.profile_tab_red_point)?.show()
                } else {
                    findViewById<View>(R.id.profile_tab_red_point)?.setGone()
                }
            }
    }

    override fun getTitleView(tabView: View): AutoSizeTextView? {
        return tabView.findViewById(R.id.profile_tab_title)
    }

    override fun onTabBound(position: Int) {
        // The tab views need nothing more once bound.
    }

    private fun createFragment(container: ViewGroup, position: Int): Fragment {
        // A position at or past the list size gets a blank Fragment instead of a factory-made one.
        // This includes every position when the list is null.
        return if ((tabList?.size ?: 0) <= position) {
            // Description of the out-of-range request; not used further
            val message = "mTabList ${tabList?.toTypedArray()?.contentToString()} position $position"
            Fragment()
        } else {
            val tabInfo = tabList!![position]
            TabFragmentFactory.INSTANCE.createFragment(tabInfo, tabKey, args)
        }
    }

    fun setTabData(tabKey: String?, tabList: List<ProfileTabInfo>?) {
        // When the key and the list are both unchanged (compared with ==), the reset is skipped
        // and the live pages are kept.
        if (this.tabKey == tabKey && this.tabList == tabList) return
        clearCache()
        this.tabKey = tabKey
        this.tabList = tabList
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        // Only Fragment entries were put in fragmentCache, so only those are removed from it.
        if (`object` is Fragment) {
            this.fragmentCache.remove(position)
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        updateCurrentFragment(position, `object`)
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE marks every page as gone on notifyDataSetChanged. After setTabData or
        // reset, all pages are rebuilt for the new tabs, and no old fragment stays at its
        // position.
        return POSITION_NONE
    }

}
