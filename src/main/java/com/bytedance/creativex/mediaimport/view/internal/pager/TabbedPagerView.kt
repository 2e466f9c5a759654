/*
 * Shows a tab strip for a ViewPager whose pages come from a list of categories, and reports tab
 * selections through pageChanges. setPages stores the pages and builds one tab per page. It then
 * groups consecutive pages of the same category class into sub-adapters made by the local or extra
 * factory, and installs the concatenating adapter on the pager. Two listeners registered once in
 * init keep the pager and tabs in step: a pager page change moves the tab, and a tab selection
 * moves the pager and emits the page with its index.
 */
package com.bytedance.creativex.mediaimport.view.internal.pager

import com.bytedance.creativex.mediaimport.R
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import com.bytedance.creativex.mediaimport.repository.api.CategoryBase
import com.bytedance.creativex.mediaimport.repository.api.ExtraMediaCategory
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerView
import com.bytedance.creativex.mediaimport.view.internal.base.MediaPagerController
import com.ss.android.ugc.aweme.shortvideo.sticker.widget.tablayout.TabLayout
import com.ss.android.ugc.tools.ToolsContextProvider
import com.ss.android.ugc.tools.view.style.TabItemView
import com.ss.android.ugc.tools.view.widget.TabLayoutModeKt.updateTabLayout

/**
 * 带有Tabbed的页面UI.
 *
 * @param tabLayout 分页控制器
 * @param localAdapterFactory 页面的Adapters生产函数
 */
open class TabbedPagerView(
    pager: ViewPager,
    protected val tabLayout: TabLayout,
    private val localAdapterFactory: (
        List<Pair<IMediaSelectPagerView.Page<LocalMediaCategory>, (Boolean) -> Unit>>
    ) -> PagerAdapter,
    private val extraAdapterFactory: (
        List<Pair<IMediaSelectPagerView.Page<ExtraMediaCategory>, (Boolean) -> Unit>>
    ) -> PagerAdapter,
    style: ((TabStyle) -> Unit)?,
) : MediaPagerController<CategoryBase>(pager), IMediaSelectPagerView<CategoryBase> {
    /**
     * Defaults are read from app resources each time a TabStyle is created; the constructor lambda
     * can override them before any tab is built.
     */
    open class TabStyle(
        // the dot color of category tabs
        var dotColor: Int = ToolsContextProvider.getAppContext().resources.getColor(R.color.music_ui_pack_text),
        // tab select color of tabs
        var selectColor: Int = ToolsContextProvider.getAppContext().resources.getColor(R.color.ck_black_80),
        // tab unselect color of tabs
        var unselectColor: Int =
            ToolsContextProvider.getAppContext().resources
                .getColor(R.color.ck_black_80_alpha_50),
        var boldOnSelection: Boolean = true,
        var hideWhenSingle: Boolean = true,
    )

    private val style = TabStyle()
    /**
     * lazy defers the open createConcatAdapter until helper is first read; after that every
     * setPages call reuses the same instance.
     */
    private val concatAdapter by lazy { createConcatAdapter() }
    open fun createConcatAdapter(): IConcatPagerAdapter<*> =
        ConcatenatePagerAdapter()

    private val pages = mutableListOf<IMediaSelectPagerView.Page<CategoryBase>>()
    private val pageSelections =
        PublishSubject.create<Pair<IMediaSelectPagerView.Page<CategoryBase>, Int>>()

    override val items: List<IMediaSelectPagerView.Page<CategoryBase>>
        get() = pages
    override val pageChanges:
        Observable<Pair<IMediaSelectPagerView.Page<CategoryBase>, Int>>
        get() = pageSelections.hide()

    private val helper: IConcatPagerAdapter<*>
        get() = concatAdapter

    init {
        style?.invoke(this.style)
        pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(
                    tab: TabLayout.Tab,
                    fromUser: Boolean,
                ) {
                    val position = tab.position
                    // getOrNull covers tab positions outside the current pages; such selections
                    // neither move the pager nor emit.
                    val page = items.getOrNull(position)
                    if (page != null) {
                        setPage(position, true)
                        pageSelections.onNext(Pair(page, position))
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            },
        )
    }

    override val adapter: PagerAdapter?
        get() = helper.asPagerAdapter()

    open fun createTabView(
        page: IMediaSelectPagerView.Page<CategoryBase>,
    ): Pair<View, (Boolean) -> Unit> {
        val tab = TabItemView(pager.context)
        tab.setText(page.name)
        tab.setTabSelected(false)
        tab.setOnlyBoldOnSelection(style.boldOnSelection)
        tab.setSelectColor(style.selectColor)
        tab.setUnSelectColor(style.unselectColor)
        tab.setDotColor(style.dotColor)
        // The returned callback lets a page adapter switch this tab's selected look later; the tab
        // starts unselected.
        return Pair(tab) { selected -> tab.setTabSelected(selected) }
    }

    private fun setupTabs(startPage: Int): List<(Boolean) -> Unit> {
        // With hideWhenSingle, exactly one page hides the strip; zero or several pages keep it
        // visible.
        if (items.size == 1 && style.hideWhenSingle) {
            tabLayout.setVisibility(View.GONE)
        } else {
            tabLayout.setVisibility(View.VISIBLE)
        }
        tabLayout.removeAllTabs()
        updateTabLayout(tabLayout, items.size)
        val notifyList = mutableListOf<(Boolean) -> Unit>()
        items.forEachIndexed { index, page ->
            val (view, notifySelected) = createTabView(page)
            tabLayout.newTab().setCustomView(view).also {
                // A positive startPage selects only the tab at that index as it is added;
                // startPage 0 adds every tab without the selection flag.
                if (startPage > 0) {
                    tabLayout.addTab(it, index == startPage)
                } else {
                    tabLayout.addTab(it)
                }
            }
            // Clicking the tab view moves the pager directly, besides the TabLayout's own
            // selection handling.
            view.setOnClickListener {
                setPage(index, true)
            }
            // Callbacks are collected in page order, so entry i matches items[i];
            // bindPagesToAdapters zips on that order.
            notifyList.add(notifySelected)
        }
        return notifyList
    }

    override fun setPages(
        pages: List<IMediaSelectPagerView.Page<CategoryBase>>,
        startPage: Int,
    ) {
        this.pages.clear()
        this.pages.addAll(pages)
        bindPagesToAdapters(pages, setupTabs(startPage))
        // Setting the adapter to null first detaches the old one, so the same concat adapter, now
        // holding new sub-adapters, is attached afresh.
        if (pager.adapter != null) {
            pager.adapter = null
        }
        pager.adapter = helper.asPagerAdapter()
        // A startPage of 0 or less leaves currentItem where the new adapter puts it.
        if (startPage > 0) {
            pager.currentItem = startPage
        }
    }

    /**
     * 处理Pages的数据绑定工作
     * 将pages绑定到Adapters中
     */
    @Suppress("UNCHECKED_CAST")
    private fun bindPagesToAdapters(
        pages: List<IMediaSelectPagerView.Page<CategoryBase>>,
        notifyList: List<(Boolean) -> Unit>,
    ) {
        // Needs exactly one selection callback per page; a mismatch throws
        // IllegalArgumentException.
        require(pages.size == notifyList.size)
        val localPages =
            pages.filter { it.data is LocalMediaCategory }
        val categoryTypeSet = mutableSetOf<Any?>()
        // Set.add returns false for a repeated type, so the filter keeps only first occurrences.
        // For example, types A, B, A keep 2 of 3 pages, and require throws.
        val allDifferent =
            localPages.filter {
                categoryTypeSet.add((it.data as LocalMediaCategory).type)
            }.size == localPages.size
        require(allDifferent) {
            "duplicated local media category types found in " + localPages.map { (it.data as LocalMediaCategory).type }
        }
        // consecutive pages whose data share the same class end up in one adapter
        val pagesByOrder =
            buildList<Pair<CategoryBase, MutableList<Pair<IMediaSelectPagerView.Page<CategoryBase>, (Boolean) -> Unit>>>> {
                // For example, pages Local, Local, Extra, Local become three groups: [Local,
                // Local], [Extra] and [Local]. Pages of one class that are not adjacent therefore
                // get separate adapters.
                pages.zip(notifyList).forEach { pair ->
                    val currentData = pair.first.data
                    val last = lastOrNull()
                    // Compares the runtime classes of the data, not the category's type field.
                    if (last != null && currentData::class == last.first::class) {
                        last.second.add(pair)
                    } else {
                        add(currentData to mutableListOf(pair))
                    }
                }
            }
        (helper as IConcatPagerAdapter<PagerAdapter>).setAdapters(
            pagesByOrder.mapNotNull { (data, values) ->
                when (data) {
                    is LocalMediaCategory ->
                        localAdapterFactory(values as List<Pair<IMediaSelectPagerView.Page<LocalMediaCategory>, (Boolean) -> Unit>>)
                    is ExtraMediaCategory ->
                        extraAdapterFactory(values as List<Pair<IMediaSelectPagerView.Page<ExtraMediaCategory>, (Boolean) -> Unit>>)
                }
            })
    }
}
