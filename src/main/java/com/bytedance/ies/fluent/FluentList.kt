/*
 * Holds a paged list's cache, its state store and its loader state, and derives views from them: a
 * header-prepended list, a patched list, per-item sub-lists and status streams. Work that needs
 * loaded data waits in pendingTasks until dispatchPending sees a valid PagedList. While isAttached
 * is true, work is parked in deferredTasks until the main-thread dispatcher next runs something.
 * Lifecycle observation registers the list in FluentRegistry on pause, unregisters it on destroy
 * unless state was saved, and disposes subscriptions. Many members cast store to
 * SelectionListState and throw ClassCastException when it is not one. withConfig, withCache and
 * mapItems build new lists over this list's cache.
 */
package com.bytedance.ies.fluent

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.savedstate.SavedStateRegistry
import com.bytedance.ies.fluent.cache.Cache2
import com.bytedance.ies.fluent.cache.MappedCache
import com.bytedance.ies.fluent.cache.MutableCache
import com.bytedance.ies.fluent.cache.PageCache
import com.bytedance.ies.fluent.cache.PatchingCache
import com.bytedance.ies.fluent.lifecycle.FluentLifecycleEventObserver
import com.bytedance.ies.fluent.lifecycle.RestoreSource
import com.bytedance.ies.fluent.c.LoadScope
import com.bytedance.ies.fluent.c.LoadType
import com.bytedance.ies.fluent.paging.PageWindow
import com.bytedance.ies.fluent.status.ErrorStatus
import com.bytedance.ies.fluent.status.LoadingStatus
import com.bytedance.ies.fluent.status.RequestStatus
import com.bytedance.ies.fluent.status.StatusFactory
import com.bytedance.ies.fluent.status.StatusType
import com.bytedance.ies.fluent.status.SubRequestStatus
import java.util.concurrent.Executor

/**
 * 分页列表数据。
 */
class FluentList<Item: Any, Response: Any, RequestParam: Any>(
        val source: FluentState<Item, Response, RequestParam>,
        @JvmField val store: ListStateHolder<RequestParam>,
        cache: MutableCache<Item>,
        val cacheEnabled: Boolean = false,
        @JvmField val lifecycleMode: RestoreSource = RestoreSource.ORIGINAL): CachedItemList<Item>(cache) {

    /**
     * Tasks queued by runWhenLoaded while no list is present or while list.dataSource.isInvalid is true.
     * dispatchPending runs them once and then clears them.
     */
    val pendingTasks = mutableListOf<Runnable>()

    /**
     * Filled by runOrDefer while isAttached is true; runOnMainThread drains it after each task it
     * runs, so these wait for the next dispatch.
     */
    val deferredTasks = mutableListOf<Runnable>()

    var pagedListLiveData: LiveData<androidx.paging.PagedList<Item>>? = null

    /**
     * Posts every task to the Android main thread through runOnMainThread, which also flushes
     * deferredTasks after the task.
     */
    val dispatcher = Executor { runOnMainThread(it) }

    var loadingSubject: io.reactivex.subjects.PublishSubject<Boolean> = io.reactivex.subjects.PublishSubject.create<Boolean>()

    var isAttached: Boolean = false

    /**
     * True while a diff of the paged adapter is running on its executor.
     */
    @JvmField @Volatile var isDiffing: Boolean = false

    /**
     * Built on first access. CacheFactory casts store to SelectionListState, so store must be one by
     * then.
     */
    val lazyLoader = lazy(CacheFactory(cache, this))

    /**
     * Created by getList on first use when cacheEnabled is true, then reused.
     */
    var headerList: HeaderPrependedList<RequestParam, Item>? = null

    /**
     * Store must be a SelectionListState, or the cast throws ClassCastException on first access.
     */
    private val patchedList: CachedItemList<Item> by lazy {
        val holder = store as SelectionListState<Item, RequestParam>
        val counts = holder.counts
        val replacements = holder.replacements
        // The patching cache shares counts and selected with the store and reports invalidations
        // to InvalidateCallback, which prunes counts, replacements and subLists.
        CachedItemList(PatchingCache(cache, source.itemFilter, counts, holder.selected,
                InvalidateCallback(counts, replacements, this)))
    }

    val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * One sub-list per item, filled by requestSubList; InvalidateCallback disposes their PageCache
     * and removes them.
     */
    val subLists = LinkedHashMap<Item, CachedItemList<Item>>()

    fun observeLifecycle(owner: LifecycleOwner, savedStateOwner: androidx.savedstate.SavedStateRegistryOwner?) {
        // Built from the class name and hashCode(), so separate lists register separately named
        // observers.
        val observerKey = "${javaClass.simpleName}_${hashCode()}"
        owner.lifecycle.addObserver(object : FluentLifecycleEventObserver(owner, savedStateOwner, observerKey) {
            // Registers the list on each pause under both cacheKey and cacheName, so
            // FluentRegistry lookups such as FluentBuilder2.build can find it.
            override fun onPause() {
                registerCaches()
            }

            override fun onDestroy(savedState: Boolean) {
                // Registry entries are kept when state was saved; subscriptions are disposed in
                // either case.
                if (!savedState) {
                    unregisterCaches()
                }
                disposeSubscriptions()
            }
        })
    }

    fun dispatchPending(list: androidx.paging.PagedList<*>?) {
        // Tasks stay queued until a list is present and list.dataSource.isInvalid is false.
        if (pendingTasks.isNotEmpty() && list != null && !list.dataSource.isInvalid) {
            pendingTasks.forEach { it.run() }
            pendingTasks.clear()
        }
    }

    private fun runOnMainThread(r: Runnable) {
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(Runnable {
            r.run()
            // Snapshot then clear, so tasks deferred while these run wait for the next dispatch
            // instead of joining this loop.
            if (deferredTasks.isNotEmpty()) {
                val tasks = deferredTasks.toList()
                deferredTasks.clear()
                tasks.forEach { it.run() }
            }
        })
    }

    private fun runNow(r: Runnable) = r.run()

    /**
     * While attached, the task waits in deferredTasks; otherwise it runs at once on the caller's
     * thread.
     */
    private fun runOrDefer(r: Runnable) {
        if (isAttached) {
            deferredTasks.add(r)
        } else {
            r.run()
        }
    }

    /**
     * Runs block when data is usable: at once when no LiveData is set, through runOrDefer when the
     * current PagedList is valid, otherwise queued for dispatchPending.
     */
    fun runWhenLoaded(block: Runnable) {
        val liveData = pagedListLiveData
        if (liveData == null) {
            block.run()
            return
        }
        val list = liveData.value
        val runnable = Runnable {
            runOrDefer(block)
        }
        if (list != null && !list.dataSource.isInvalid) {
            runnable.run()
        } else {
            pendingTasks.add(Runnable {
                runNow(runnable)
            })
        }
    }

    fun setHasMore(more: Boolean = false) {
        // Example: more=true with 5 cached items reports loadMoreSuccess; more=true on an empty
        // cache, or more=false, reports loadMoreRealEmpty.
        store.requestByResult(if (more && delegate.size() > 0) StatusFactory.loadMoreSuccess else StatusFactory.loadMoreRealEmpty, null)
    }

    fun setLoadState(direction: LoadScope = LoadScope.ANY) {
        store.emitResult(direction)
    }

    /**
     * Keeps this store and cache; the copy is SHARED, so its unregisterCaches leaves the registry
     * entries in place.
     */
    fun withConfig(
            newFluent: FluentBuilder<Item, Response, RequestParam>,
            pagedEnabled: Boolean
    ): FluentList<Item, Response, RequestParam> = FluentList(
            FluentState.Companion().fromBuilder(newFluent),
            store, delegate,
            pagedEnabled,
            RestoreSource.SHARED
    ).also {
        it.pagedListLiveData = pagedListLiveData
    }

    /**
     * Reuses the cache with a new store and marks the copy RESTORED, so on destroy it unregisters
     * like an ORIGINAL list.
     */
    fun withCache(
            newFluent: FluentBuilder<Item, Response, RequestParam>,
            pagedEnabled: Boolean,
            newStore: ListStateHolder<RequestParam>
    ): FluentList<Item, Response, RequestParam> = FluentList(
            FluentState.Companion().fromBuilder(newFluent),
            newStore, delegate,
            pagedEnabled,
            RestoreSource.RESTORED
    ).also {
        it.pagedListLiveData = pagedListLiveData
    }

    /**
     * Wraps the cache in a MappedCache over mapper and keeps the store; pagedListLiveData is not
     * carried over, and the result is SHARED.
     */
    fun <NextItem: Any> mapItems(
            newFluent: FluentBuilder<NextItem, Response, RequestParam>,
            pagedEnabled: Boolean,
            mapper: ItemMapper<Item, NextItem>
    ): FluentList<NextItem, Response, RequestParam> = FluentList(
            FluentState.Companion().fromBuilder(newFluent),
            store,
            MappedCache(delegate, mapper),
            pagedEnabled,
            RestoreSource.SHARED)

    fun registerRestorer(registry: SavedStateRegistry, key: String) {
        // Nothing is registered when the source has no loader.
        source.loader?.let {
            registry.registerSavedStateProvider(key) { saveState(it) }
        }
    }

    /**
     * 得到item列表的实际类型
     */
    fun getList(): Cache2<Item> = if (cacheEnabled) {
        // Created once and reused by later calls.
        headerList ?: HeaderPrependedList(delegate, store).also { headerList = it }
    } else {
        delegate
    }

    /**
     * 如果缓存中保存的是分页数据，返回其中保存的服务端响应。
     */
    fun getLastResponse(): Response? {
        // Only a PageWindow key carries a refresh response; any other key, null included, yields
        // null.
        val payload = delegate.key
        return if (payload is PageWindow<*, *>) {
            payload.refreshResponse as Response?
        } else null
    }

    /**
     * Every call returns the same instance, built on the first call.
     */
    fun getExpandedList(): CachedItemList<Item> = patchedList

    /**
     * 初次加载状态
     */
    fun getInitLoadState(): StatusType? = store.refreshResult

    /**
     * 下拉加载更多状态。
     */
    fun getRefreshLoadState(): StatusType? = store.beforeResult

    /**
     * 上拉加载更多状态。
     */
    fun getAppendLoadState(): StatusType? = store.moreResult

    /**
     * 得到整体数据列表请求状态。
     */
    fun getLoadStates(): io.reactivex.Observable<RequestStatus<RequestParam>> = store.requestSubject

    /**
     * 得到单个item请求状态。
     */
    fun observeItem(item: Item?): io.reactivex.Observable<SubRequestStatus<Item, RequestParam>> {
        // A null item matches every status (see isSameKey), so observeItem(null) streams all item
        // updates.
        return (store as SelectionListState<Item, RequestParam>).updateSubject.filter { isSameKey(item, it) }
    }

    /**
     * 得到单个item请求状态。
     */
    fun getItemLoadState(item: Item): StatusType? =
            (store as SelectionListState<Item, RequestParam>).infoMap[item]

    fun requestSubList(item: Item): CachedItemList<Item> {
        // Built once per item from the shared replacements and counts maps, then returned from
        // subLists on later calls.
        var subList = subLists[item]
        if (subList == null) {
            val holder = store as SelectionListState<Item, RequestParam>
            subList = CachedItemList(PageCache(delegate, item, holder.replacements, holder.counts))
            subLists[item] = subList
        }
        return subList
    }

    /**
     * 刷新列表中的item
     */
    fun invalidateItem(item: Item?) {
        val holder = store as SelectionListState<Item, RequestParam>
        // Null items and items absent from counts are ignored.
        if (item != null && holder.counts.containsKey(item)) {
            holder.requestAdd(item)
        }
    }

    /**
     * 从列表中移除item
     */
    fun evictItem(item: Item?) {
        val holder = store as SelectionListState<Item, RequestParam>
        // Same guard as invalidateItem: only counted items reach requestRemove.
        if (item != null && holder.counts.containsKey(item)) {
            holder.requestRemove(item)
        }
    }

    fun getSubRequestKey(item: Item): Item? =
            (store as SelectionListState<Item, RequestParam>).replacements[item]

    fun registerCaches() {
        FluentRegistry.INSTANCE.register(source.cacheKey, this)
        FluentRegistry.INSTANCE.register(source.cacheName, this)
    }

    fun unregisterCaches() {
        if (lifecycleMode == RestoreSource.ORIGINAL || lifecycleMode == RestoreSource.RESTORED) {
            FluentRegistry.INSTANCE.unregister(source.cacheKey)
            FluentRegistry.INSTANCE.unregister(source.cacheName)
        }
    }

    fun disposeSubscriptions() {
        disposables.dispose()
    }

    fun addDisposable(disposable: io.reactivex.disposables.Disposable) {
        disposables.add(disposable)
    }

    private fun isSameKey(item: Item?, status: SubRequestStatus<Item, RequestParam>): Boolean {
        return item == null || status.origin == item
    }

    // 失败状态立即完成，否则等列表数据加载后再完成
    @Suppress("UNCHECKED_CAST")
    private fun createCompletionObservable(state: StatusType): io.reactivex.ObservableSource<StatusType> {
        return io.reactivex.Observable.create<Any> { emitter ->
            val completeRunnable = {
                emitter.onNext(Unit)
                emitter.onComplete()
            }
            // A LoadingStatus or an ErrorStatus finishes the emitter at once. Any other state
            // waits for runWhenLoaded.
            if (state is LoadingStatus || state is ErrorStatus) {
                emitter.onNext(Unit)
                emitter.onComplete()
            } else {
                runWhenLoaded(Runnable { completeRunnable.invoke() })
            }
        } as io.reactivex.ObservableSource<StatusType>
    }

    /**
     * Passes each INIT or REFRESH status through as its StatusType, without waiting for data.
     */
    fun observeInitialLoad(): io.reactivex.Observable<StatusType> {
        return store.requestSubject
            .filter { isInitOrRefreshState(it) }
            .map { toLoadStatus(it) }
    }

    /**
     * delay with a selector holds each status until its completion observable emits; a status
     * other than loading or error therefore reaches subscribers only once runWhenLoaded fires.
     */
    fun observeRefresh(): io.reactivex.Observable<StatusType> {
        return store.requestSubject
            .filter { isInitOrRefreshState(it) }
            .map { toRefreshStatus(it) }
            .delay { createCompletionObservable(it) }
    }

    private fun saveState(loader: FluentLoader<Item, Response, RequestParam>): Bundle {
        val bundle = Bundle()
        val payload = delegate.key
        if (payload is PageWindow<*, *>) {
            getAll()
        }
        return bundle
    }

    private fun isInitOrRefreshState(it: RequestStatus<RequestParam>) =
            it.statusType.requestType == LoadType.INIT || it.statusType.requestType == LoadType.REFRESH

    private fun toRefreshStatus(it: RequestStatus<RequestParam>): StatusType = it.statusType

    private fun toLoadStatus(it: RequestStatus<RequestParam>): StatusType = it.statusType

    /**
     * A Cache2 view that puts a null header slot before actual's items and reports itself empty
     * until the store's state is a success. Example: with 3 items and success, size is 4, get(0)
     * is null, get(1) is actual.get(0), and an item at actual index 2 has indexOf 3.
     */
    class HeaderPrependedList<RequestParam: Any, Item: Any>(
            val actual: Cache2<Item>,
            val statuses: ListStateHolder<RequestParam>
    ): Cache2<Item> {

        /**
         * The leading null is the header slot. A fresh copy of actual.all is taken on each
         * access.
         */
        private val items: List<Item?>
            get() = mutableListOf<Item?>(null).let {
                it.addAll(actual.all)
                it
            }

        /**
         * Includes the header slot regardless of state, even while size() reports 0.
         */
        override fun getAll(): List<Item?> = items

        /**
         * Index 0 and negative indexes hit the header slot and return null; higher indexes shift
         * down by one.
         */
        override fun get(index: Int): Item? = if (index <= 0) {
            null
        } else {
            actual.get(index - 1)
        }

        /**
         * Example: success with 0 items gives 0, not 1, so the header shows only alongside data.
         */
        override fun size(): Int = if (statuses.state.isSuccess() && actual.size() > 0) {
            actual.size() + 1
        } else 0

        /**
         * Returns -1 for null, for items not in actual, and whenever the state is not a success.
         */
        override fun indexOf(item: Item?): Int = if (item != null && statuses.state.isSuccess()) {
            val index = actual.indexOf(item)
            if (index == -1) -1 else index + 1
        } else -1

        /**
         * Searches actual directly, so neither the header nor the state affects the result.
         */
        override fun findFirst(predicate: (Item) -> Boolean): Item? = actual.findFirst(predicate)

        override fun filterAll(predicate: (Item) -> Boolean): List<Item> = actual.filterAll(predicate)
    }
}
