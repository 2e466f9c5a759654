/*
 * Keeps the search result tabs, their pager and an enclosing nested-scroll layout in step.
 * shouldHide binds the views and adapter, then installs two listeners. A page change records the
 * index in the shared SearchViewModel, shows or hides the tab container and resets the nested
 * scroll limit. Nested scroll changes turn pager swiping off on the all tab once the reported
 * value reaches MAX_HEIGHT. Finally, shouldHide restores tab visibility for the page index the
 * view model already holds. The lateinit fields are set only in shouldHide, so updateTabVisibility
 * and the listener code that reads viewPager or resultAdapter must not run before it.
 */
package com.ss.android.ugc.sicily.search.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.sicily.base.SicilyBaseFragment
import com.ss.android.ugc.sicily.common.ui.base.PagerSlidingTabStrip
import com.ss.android.ugc.sicily.search.R
import com.ss.android.ugc.sicily.search.adapter.SearchPagerAdapter
import com.ss.android.ugc.sicily.search.model.SearchTabType
import com.ss.android.ugc.sicily.search.ui.widget.SearchLazyViewPager
import com.ss.android.ugc.sicily.search.ui.widget.SearchNestedConstraintLayout
import com.ss.android.ugc.sicily.search.ui.widget.ValueListener
import com.ss.android.ugc.sicily.search.viewmodel.SearchViewModel

internal class SearchTabsFragment3 : SicilyBaseFragment() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Called from the page change listener, and it only refreshes the tab container's
         * visibility.
         */
        private fun SearchTabsFragment3.notifyPageSelected(position: Int) {
            if (PatchProxy.proxy(arrayOf(this, position), null, changeQuickRedirect, true, 66000).isSupported) {
                return
            }
            updateTabVisibility(position)
        }

        private fun SearchTabsFragment3.getSearchViewModel(): SearchViewModel {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 65999)
            if (result.isSupported) {
                return result.result as SearchViewModel
            }
            return lazySearchViewModel()
        }

        private fun SearchTabsFragment3.getResultAdapter(): SearchPagerAdapter {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 65998)
            if (result.isSupported) {
                return result.result as SearchPagerAdapter
            }
            return resultAdapter
        }

        private fun SearchTabsFragment3.getHostFragment(): Fragment {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 66002)
            if (result.isSupported) {
                return result.result as Fragment
            }
            return hostFragment
        }

        private fun SearchTabsFragment3.getViewPager(): SearchLazyViewPager {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 66001)
            if (result.isSupported) {
                return result.result as SearchLazyViewPager
            }
            return viewPager
        }
    }

    lateinit var viewPager: SearchLazyViewPager

    lateinit var resultAdapter: SearchPagerAdapter

    lateinit var tabStrip: PagerSlidingTabStrip

    lateinit var tabsContainer: View

    var nestedLayout: SearchNestedConstraintLayout? = null

    internal val placeholderText = "###"

    private fun lazySearchViewModel(): SearchViewModel {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 66003)
        return (if (result.isSupported) result.result else viewModel) as SearchViewModel
    }

    /**
     * Scoped to the parent of the host fragment, which must exist or the !! throws. Sharing that
     * scope lets pageIndex outlive this fragment for as long as that ViewModel lives.
     */
    private val viewModel: SearchViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 65995)
        if (result.isSupported) {
            return@lazy result.result as SearchViewModel
        } else {
            val viewModel =
                    ViewModelProviders.of(getHostFragment().parentFragment!!).get(
                            SearchViewModel::class.java)
            return@lazy viewModel
        }

    }

    override fun shouldHide(countable: Countable) {
        if (PatchProxy.proxy(arrayOf(countable), this, changeQuickRedirect, false, 65996).isSupported) {
            return
        }

        super.shouldHide(countable)
        // The pager's adapter must already be set and be a SearchPagerAdapter, or the cast below
        // throws.
        viewPager = getContentView().findViewById(R.id.view_pager)!!
        resultAdapter = viewPager.adapter as SearchPagerAdapter
        tabStrip = query.find(R.id.tabs)!!.getView()
        tabsContainer = query.find(R.id.tabs_container)!!.getView()
        // Looked up in the parent fragment's view and may be null, so every use below goes through
        // ?. and the nested-scroll handling is skipped when the layout is absent.
        nestedLayout = hostFragment.parentFragment?.view?.findViewById(R.id.nested_search_result)
        nestedLayout?.setSupportNestScroll(true)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 65993).isSupported) {
                    return
                }
                // Stored in the shared view model so that the final updateTabVisibility call in
                // shouldHide can restore this page's tab state.
                getSearchViewModel().pageIndex = position
                notifyPageSelected(position)
                val tab = getResultAdapter().getTab(position)
                // Each tab supplies its own scroll limit, and swiping is turned back on because
                // the all tab may have switched it off.
                nestedLayout?.setScrollLimit(tab.widthSpec)
                getViewPager().setEnableScroll(true)
            }
        })

        nestedLayout?.addScrollListener(object : ValueListener {
            override fun onValueChanged(value: Int) {
                if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 65994).isSupported) {
                    return
                }

                val position = getViewPager().currentItem
                val tab = getResultAdapter().getTab(position)
                // Negative values change nothing. Any value from 0 up to MAX_HEIGHT minus one
                // enables swiping, so scrolling back below the limit restores it. Tabs other than
                // the all tab never change swiping here.
                if (tab == SearchTabType.AllTab.instance && value >= 0) { // On the all tab, paging is disabled once the value reaches the anchor
                    getViewPager().setEnableScroll(value < SearchNestedConstraintLayout.MAX_HEIGHT)
                }
            }
        })
        // ViewPager does not fire onPageSelected for the page already shown when the listener is
        // added, so visibility for the last recorded page is applied here directly.
        updateTabVisibility(lazySearchViewModel().pageIndex)
    }

    private fun updateTabVisibility(position: Int) {
        if (PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 65997).isSupported) {
            return
        }
        val tabType = resultAdapter.getTab(position)
        // Only tabs marked searchable keep the tab container visible; GONE also removes its space
        // from the layout.
        tabsContainer.visibility = if (tabType.isSearchable) View.VISIBLE else View.GONE
    }
}
