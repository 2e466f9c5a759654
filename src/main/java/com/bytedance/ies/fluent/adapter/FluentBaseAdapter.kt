/*
 * Drives a RecyclerView from a FluentList. Each view callback goes to viewController with the
 * current items from getItems, which subclasses supply. The init block subscribes to the list's
 * load states and loading flag, and, depending on config, to prepend insertions, refresh success
 * and a one-time scroll target; bind ties every Rx subscription to the list.
 * viewController.loadingLocked is shared state: loadingSubject, loadData, scrollToTarget and the
 * one-shot scroll listener all write it, and the last write wins. The grid span lookup is
 * installed on attach, or on the first view creation if the layout manager came later.
 */
package com.bytedance.ies.fluent.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.ies.fluent.FluentList
import com.bytedance.ies.fluent.FluentBinderKt.bind
import com.bytedance.ies.fluent.cache.ObservableListCache
import com.bytedance.ies.fluent.item.AdapterConfig
import com.bytedance.ies.fluent.item.FluentAdapter
import com.bytedance.ies.fluent.c.LoadType
import com.bytedance.ies.fluent.status.LoadingStatus
import com.bytedance.ies.fluent.status.RequestStatus
import com.bytedance.ies.fluent.status.StatusType
import com.bytedance.ies.fluent.status.SuccessStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import java.util.ArrayList

abstract class FluentBaseAdapter<Item : Any>(
    config: AdapterConfig<Item>,
    @JvmField val fluent: FluentList<Item, *, *>,
    val viewController: FluentAdapter<Item>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps the current items to a pair used as (position, offset) for scrollToPositionWithOffset.
     * When set at construction, the first successful refresh scrolls there once.
     */
    var scrollTargetProvider: ((List<Item>) -> Pair<Int, Int>)? = config.rangeProvider

    /**
     * observeCache uses its getSpanSize result as an adapter position. On each status change its
     * span callbacks receive this adapter and the current itemCount.
     */
    @JvmField val positionMapper: GridSpanProvider = viewController.positionResolver

    abstract fun getItems(): List<Item>

    /**
     * Runs after the two fields above are set. The range observer and state subscriptions are
     * always registered. The prepend observer needs loadMoreEnabled, the scroll-to-top
     * subscription needs refreshEnabled, and the target scroll needs a range provider.
     */
    init {
        registerRangeObserver()
        subscribeStates()
        if (config.loadMoreEnabled) {
            registerPrependObserver()
        }
        if (config.refreshEnabled) {
            subscribeLoadingState()
        }
        scrollTargetProvider?.let { loadData(it) }
    }

    /**
     * Each index the cache emits goes through positionMapper.getSpanSize, and that position is
     * rebound. Errors are swallowed, and bind ends the subscription with the list.
     */
    fun observeCache(cache: ObservableListCache<*>) {
        cache.indexChanges
            .subscribe(Consumer<Int> { notifyItemChanged(positionMapper.getSpanSize(it)) }, Consumer<Throwable> { })
            .let { bind(it, fluent) }
    }

    override fun getItemViewType(position: Int): Int {
        return viewController.getItemViewType(getItems(), position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Passing EMPTY_PAYLOADS keeps a single bind path in viewController for both overloads.
        viewController.bindViewHolder(getItems(), position, holder, FluentAdapter.EMPTY_PAYLOADS)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        viewController.bindViewHolder(getItems(), position, holder, payloads)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Covers a layout manager set after attach: setupSpanLookup then returned early and left
        // the flag false, so the first view creation installs the lookup.
        val rv = recyclerView
        if (rv != null && !spanLookupAttached) {
            setupSpanLookup(rv)
        }
        return viewController.createViewHolder(viewGroup, viewType)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // viewController decides whether a view that failed to recycle because of transient state
        // is recycled anyway.
        return viewController.canRecycleView(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        viewController.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        viewController.onViewRecycled(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        viewController.attachToRecycler(recyclerView)
        // Stored before setupSpanLookup so the scroll helpers can reach the view; the grid lookup
        // is installed now if the layout manager is already set.
        this.recyclerView = recyclerView
        setupSpanLookup(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        viewController.detachFromRecycler(recyclerView)
        // Cleared so that reattaching installs the lookup again.
        spanLookupAttached = false
        this.recyclerView = null
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        viewController.onViewAttached(getItems(), holder)
    }

    /**
     * Non-null only between attach and detach. While null, every scroll path skips scrolling.
     */
    @JvmField var recyclerView: RecyclerView? = null

    var spanLookupAttached: Boolean = false //用来标记GridSpanSizeLookup是否被激活

    /**
     * Only moves act here: the destination range is marked changed so moved rows rebind. For
     * example, a move to position 7 with itemCount 1 refreshes position 7. The resulting change
     * notice lands in the empty onItemRangeChanged, so it does not loop.
     */
    private fun registerRangeObserver() {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                notifyItemRangeChanged(toPosition, itemCount)
            }
            override fun onChanged() {
            }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            }
        })
    }

    private fun registerPrependObserver() {
        // Without a prepend provider no observer is added.
        viewController.prependProvider ?: return
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                //将上拉进度矫正
                val rv = recyclerView
                //如果是prepend引起的插入
                val currentList = getItems()
                if (positionStart == 1  //头部有一条header
                    && itemCount > 0
                    && itemCount != currentList.size
                    && rv != null
                    && rv.childCount > 1
                ) {
                    val holder = rv.getChildViewHolder(rv.getChildAt(0))
                    // Goes on only when the first child on screen has adapter position 0 or none,
                    // so the list sits at its very top.
                    if (holder != null && holder.adapterPosition < 1) {
                        val lm = rv.layoutManager
                        if (lm is LinearLayoutManager) {
                            val layoutManager = lm
                            // Keeps the row that followed the header before the insert at the
                            // leading edge of child 1, where it was drawn. For example, 10 items
                            // inserted at 1 scroll to position 11 with that edge as offset, so the
                            // visible content does not jump.
                            val toMovePosition = positionStart + itemCount
                            val offset: Int = when (layoutManager.orientation) {
                                LinearLayoutManager.HORIZONTAL -> {
                                    if (rv.childCount == 1) rv.getChildAt(0).right else rv.getChildAt(1).left
                                }
                                LinearLayoutManager.VERTICAL -> {
                                    if (rv.childCount == 1) rv.getChildAt(0).bottom else rv.getChildAt(1).top
                                }
                                else -> {
                                    return
                                }
                            }
                            layoutManager.scrollToPositionWithOffset(toMovePosition, offset)
                        } else if (lm is StaggeredGridLayoutManager) {
                            val layoutManager = lm
                            val toMovePosition = positionStart + itemCount
                            val offset: Int = when (layoutManager.orientation) {
                                StaggeredGridLayoutManager.HORIZONTAL -> {
                                    if (rv.childCount == 1) rv.getChildAt(0).right else rv.getChildAt(1).left
                                }
                                StaggeredGridLayoutManager.VERTICAL -> {
                                    if (rv.childCount == 1) rv.getChildAt(0).bottom else rv.getChildAt(1).top
                                }
                                else -> {
                                    return
                                }
                            }
                            layoutManager.scrollToPositionWithOffset(toMovePosition, offset)
                        }
                    }
                } else {
                    "fixPrepend -- return, start: $positionStart, count: $itemCount, recyclerView: $rv, count: ${rv?.childCount}"
                }
            }
        })
    }

    private fun subscribeLoadingState() {
        // Active only when refreshEnabled is set and an append provider exists. If the adapter is
        // not attached when success arrives, nothing scrolls.
        viewController.appendProvider ?: return
        // 加载成功后滚动回顶部
        fluent.observeRefresh()
            .filter(Predicate<StatusType> { isSuccess(it) })
            .observeOn(MainThreadSchedulers.INSTANCE.getScheduler())
            .subscribe(Consumer<StatusType> { recyclerView?.let { rv -> onBindViewHolderNow(rv) } }, Consumer<Throwable> { })
            .let { bind(it, fluent) }
    }

    private fun subscribeStates() {
        // Each load state is reduced to its StatusType and routed on the main thread by
        // dispatchStatus.
        fluent.getLoadStates()
            .map { getStatusType(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<StatusType> { dispatchStatus(it) }, Consumer<Throwable> { })
            .let { bind(it, fluent) }

        // Mirrors the list's loading flag into viewController, overriding any lock set by
        // loadData.
        fluent.loadingSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Boolean> { viewController.loadingLocked = it }, Consumer<Throwable> { })
            .let { bind(it, fluent) }
    }

    /**
     * Routes a status by request type to the matching viewController slot, only when that slot's
     * provider exists, then passes positionMapper the current itemCount. Refresh and init go to
     * placeholderState but depend on footerProvider. Other request types are ignored.
     */
    private fun dispatchStatus(status: StatusType) {
        when (status.requestType) {
            LoadType.REFRESH, LoadType.INIT -> {
                if (viewController.footerProvider != null) {
                    viewController.placeholderState = status
                    positionMapper.onBindSpan(this, itemCount)
                }
            }
            LoadType.LOAD_BEFORE -> {
                if (viewController.prependProvider != null) {
                    viewController.prependState = status
                    positionMapper.onRecycleSpan(this, itemCount)
                }
            }
            LoadType.LOAD_MORE -> {
                if (viewController.appendProvider != null) {
                    viewController.appendState = status
                    positionMapper.onAttachSpan(this, itemCount)
                }
            }
            else -> {
            }
        }
    }

    private fun setupSpanLookup(rv: RecyclerView) {
        val lm = rv.layoutManager
        // Also marks non-grid layout managers as handled, so each attachment checks only once.
        // Only GridLayoutManager gets the lookup.
        if (spanLookupAttached || lm == null) {
            return
        }
        spanLookupAttached = true
        if (lm is GridLayoutManager) {
            val layoutManager = lm
            val currentSpanSizeLookup = layoutManager.spanSizeLookup
            // Wraps the current lookup instead of replacing it, and never wraps an existing
            // FullSpanLookup a second time.
            if (currentSpanSizeLookup !is FullSpanLookup<*>) {
                layoutManager.spanSizeLookup = FullSpanLookup(layoutManager, currentSpanSizeLookup, this)
                layoutManager.spanSizeLookup.isSpanIndexCacheEnabled = true
            }
            // Full-span types are the indexes in providersByViewType whose provider is full span.
            // Header adds -1, footer -2, prepend -3 and append -4 when full span. For example,
            // providers [full, normal, full] with a full-span footer give [0, 2, -2]. No providers
            // gives an empty range.
            val provider = viewController.providersByViewType
            val provideSize = provider.size
            val fullSpans = ArrayList<Int>()
            for (index in IntRange(0, provideSize - 1)) {
                if (provider[index]!!.isFullSpan) {
                    fullSpans.add(index)
                }
            }
            if (viewController.headerProvider?.isFullSpan == true) {
                fullSpans.add(-1)
            }
            if (viewController.footerProvider?.isFullSpan == true) {
                fullSpans.add(-2)
            }
            if (viewController.prependProvider?.isFullSpan == true) {
                fullSpans.add(-3)
            }
            if (viewController.appendProvider?.isFullSpan == true) {
                fullSpans.add(-4)
            }
            (layoutManager.spanSizeLookup as FullSpanLookup<Item>).setFullSpanTypes(fullSpans)
        }
    }


    private fun loadData(scrollTarget: (List<Item>) -> Pair<Int, Int>) {
        // Locks loading until the first successful refresh, and take(1) makes the scroll happen
        // only once. Each LoadingStatus seen before that locks again, overriding any release from
        // loadingSubject in between.
        viewController.loadingLocked = true
        //等待加载结果
        fluent.observeRefresh()
            .filter(Predicate<StatusType> { status ->
                if (status is LoadingStatus) {
                    viewController.loadingLocked = true
                }
                isSuccess(status)
            })
            .take(1)
            .observeOn(MainThreadSchedulers.INSTANCE.getScheduler())
            .subscribe(Consumer<StatusType> { scrollToTarget(scrollTarget) }, Consumer<Throwable> {
                // On an error the lock is released so loading is not left blocked.
                viewController.loadingLocked = false
                scrollTarget(getItems())
            })
            .let { bind(it, fluent) }
    }


    /**
     * Does not scroll by itself. It adds a one-shot listener that releases loadingLocked on the
     * first scroll callback or when scrolling goes idle, then removes itself.
     */
    private fun scrollTo(r: Pair<Int, Int>, rv: RecyclerView) {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView1: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewController.loadingLocked = false
                    recyclerView1.removeOnScrollListener(this)
                }
            }

            override fun onScrolled(recyclerView1: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView1, dx, dy)
                viewController.loadingLocked = false
                recyclerView1.removeOnScrollListener(this)
            }
        }
        rv.addOnScrollListener(scrollListener)
    }

    /**
     * Scrolls only when attached, with items, and 0 < r.first < itemCount. For example, with
     * itemCount 20 the pair (5, 100) scrolls to 5 with offset 100, while (0, x) or (25, x) only
     * unlock. Every path that does not scroll releases loadingLocked at once.
     */
    fun scrollToTarget(scrollTarget: (List<Item>) -> Pair<Int, Int>) {
        val rv = recyclerView
        val itemCount = itemCount
        val r = scrollTarget(getItems())
        if (rv != null && itemCount > 0&& r.first < itemCount && r.first > 0) {
            val lm = rv.layoutManager
            if (lm is LinearLayoutManager) {
                // The listener is added before the scroll so that the scroll it starts releases
                // the lock.
                scrollTo(r, rv)
                val layoutManager = lm
                layoutManager.scrollToPositionWithOffset(r.first, r.second)
            } else if (lm is StaggeredGridLayoutManager) {
                scrollTo(r, rv)
                val layoutManager = lm
                layoutManager.scrollToPositionWithOffset(r.first, r.second)
            } else {
                viewController.loadingLocked = false
            }
        } else {
            viewController.loadingLocked = false
        }
    }

    /**
     * Scrolls linear and staggered layouts to position 0 with offset 0; other layout managers are
     * left as they are.
     */
    private fun onBindViewHolderNow(rv: RecyclerView) {
        val lm = rv.layoutManager
        if (lm is LinearLayoutManager) {
            val layoutManager = lm as? LinearLayoutManager
            layoutManager?.scrollToPositionWithOffset(0,0)
        } else if (lm is StaggeredGridLayoutManager) {
            val layoutManager = lm as? StaggeredGridLayoutManager
            layoutManager?.scrollToPositionWithOffset(0,0)
        }
    }


    companion object Helpers {

        fun getStatusType(statusType: RequestStatus<*>): StatusType {
            return statusType.statusType
        }

        /**
         * Only SuccessStatus instances pass; every other status is dropped by the refresh filters.
         */
        fun isSuccess(statusType: StatusType): Boolean {
            return statusType is SuccessStatus
        }
    }


}
