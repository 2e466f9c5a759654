/*
 * Backs a ViewPager with a single POI search page. The one PoiSearchLayout is created with the
 * adapter, stored as the only entry in pages, configured in init, and handed to the pager as both
 * its view and its key. Callers pick the current page with setCurrentPage, then drive it through
 * activateCurrentPage, pauseCurrentPage and the getters, all of which read pages[currentPosition].
 * The location and title setters go to the layout directly. Every method first offers its
 * arguments to PatchProxy and returns the proxy's result instead when it reports isSupported.
 */
package com.ss.android.ugc.sicily.publish.poi

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.app.AppInfo2

class PoiPagerAdapter(context: Context, config: PoiSearchDialogParams) : PagerAdapter() {
    /**
     * Ordered page list: its size is the page count, and currentPosition indexes into it. Only
     * poiView is ever added, so the only valid index is 0.
     */
    private val pages = mutableListOf<PoiSearchHost>()
    /**
     * Created and added to pages while the adapter is being built, before init calls bindConfig
     * and setActivity on it.
     */
    private val poiView: PoiSearchLayout = PoiSearchLayout(context).also {
        pages += it
    }
    /**
     * Changed only by setCurrentPage. It starts at 0, which matches the one page.
     */
    private var currentPosition = 0

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        PatchProxy.proxy(arrayOf(view, obj), this, changeQuickRedirect, false, 63467).let {
            if (it.isSupported) {
                return it.result as Boolean
            }
        }
        // instantiateItem returns the page view itself, so the key and the view are the same
        // object.
        return view === obj
    }

    override fun instantiateItem(group: ViewGroup, position: Int): Any {
        PatchProxy.proxy(arrayOf(group, position), this, changeQuickRedirect, false, 63470)
            .let {
                if (it.isSupported) {
                    return it.result
                }
            }
        // Each page must also be a View, since it is cast and attached to the container. The page
        // object is returned as the key.
        return pages[position].apply {
            val page = this
            group.addView(page as View)
        }
    }

    override fun getCount(): Int {
        PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 63460).let {
            if (it.isSupported) {
                return it.result as Int
            }
        }
        return pages.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        PatchProxy.proxy(arrayOf(container, position, `object`), this, changeQuickRedirect, false, 63468)
            .let {
                if (it.isSupported) {
                    return
                }
            }
        container.removeView(`object` as View)
    }

    fun activateCurrentPage() {
        PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 63469).let {
            if (it.isSupported) {
                return
            }
        }
        // Resets the search on whichever page setCurrentPage last chose, without changing the
        // position.
        pages[currentPosition].onSearchReset()
    }

    fun setCurrentPage(position: Int) {
        PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 63458).let {
            if (it.isSupported) {
                return
            }
        }
        currentPosition = position
        // The position is stored before the reset so that later calls target the same page. Any
        // position other than 0 throws IndexOutOfBoundsException on the list lookup.
        pages[position].onSearchReset()
    }

    fun notifyPages() {
        PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 63472).let {
            if (it.isSupported) {
                return
            }
        }
        pages.forEach { }
    }

    fun pauseCurrentPage() {
        PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 63462).let {
            if (it.isSupported) {
                return
            }
        }
        // Hides the keyboard only on the current page and leaves its search state as it is.
        pages[currentPosition].hideKeyboard()
    }

    fun setNotShowNoMyLocation(show: Boolean) {
        // the hotfix proxy receives booleans as bytes
        PatchProxy.proxy(arrayOf<Any>((if (show) 1 else 0).toByte()), this, changeQuickRedirect, false, 63464).let {
            if (it.isSupported) {
                return
            }
        }
        poiView.setNotShowNoMyLocation(show)
    }

    fun setPoiTitle(title: String) {
        PatchProxy.proxy(arrayOf(title), this, changeQuickRedirect, false, 63465).let {
            if (it.isSupported) {
                return
            }
        }
        poiView.setPoiActivityTitle(title)
    }

    fun getPoiSearchRegionType2(): String {
        PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 63471).let {
            if (it.isSupported) {
                return it.result as String
            }
        }
        // Asks the current page rather than poiView, so the answer follows setCurrentPage.
        return pages[currentPosition].getPoiSearchRegionType()
    }

    fun getGpsGuideCode(): Int {
        PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 63461).let {
            if (it.isSupported) {
                return it.result as Int
            }
        }
        // Unlike the region type and the log id, this reads poiView directly rather than the
        // current page.
        return poiView.getOpenGpsGuideCode()
    }

    fun getCurrentLogId2(): String? {
        PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 63466).let {
            if (it.isSupported) {
                return it.result as String
            }
        }
        return pages[currentPosition].getCurrentLogId()
    }

    override fun getPageTitle(position: Int): CharSequence {
        PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 63473).let {
            if (it.isSupported) {
                return it.result as CharSequence
            }
        }
        // Only page 0 has a title, the localized search label. Any other position gets an empty
        // string.
        return when (position) {
            0 -> AppInfo2.instance.context.getString(R.string.publish_poi_search)
            else -> ""
        }
    }

    init {
        // Runs after the property initializers above, so poiView already exists. setActivity is
        // skipped when the context is not an Activity.
        poiView.bindConfig(config)
        if (context is Activity) {
            poiView.setActivity(context)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
