/*
 * Assembles a paged RecyclerView list from options that callers set through chained setters, then
 * wires everything together in build(). build() must run on the main thread. It resolves a
 * lifecycle owner, then reuses a FluentList already registered under the page key or cache key.
 * Otherwise it takes a named cache from CacheRegistry or creates a fresh one, optionally filled
 * from saved state. It then creates the state holder, picks an adapter and builds a Paging
 * DataSource factory and its LiveData, which the updater binds to the adapter. The same state
 * holder, loader and tracker objects are shared by every data source the factory later creates.
 */
package com.bytedance.ies.fluent

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import com.bytedance.ies.fluent.adapter.DataPagedAdapter
import com.bytedance.ies.fluent.adapter.DiffCallback
import com.bytedance.ies.fluent.adapter.FluentListAdapter
import com.bytedance.ies.fluent.adapter.NoOpDiffCallback
import com.bytedance.ies.fluent.cache.CacheChange
import com.bytedance.ies.fluent.cache.CacheConfig
import com.bytedance.ies.fluent.cache.CacheRegistry
import com.bytedance.ies.fluent.cache.MutableCache
import com.bytedance.ies.fluent.cache.ObservableListCache
import com.bytedance.ies.fluent.b.ChainProcessor
import com.bytedance.ies.fluent.b.Interceptor
import com.bytedance.ies.fluent.item.AdapterConfig
import com.bytedance.ies.fluent.item.FullSpanProvider
import com.bytedance.ies.fluent.item.NonSelectableDelegate
import com.bytedance.ies.fluent.c.Loader2
import com.bytedance.ies.fluent.paging.ItemDataSource
import com.bytedance.ies.fluent.paging.PageLoader
import com.bytedance.ies.fluent.paging.PagingLoader
import com.bytedance.ies.fluent.paging.RequestTracker
import com.bytedance.ies.fluent.status.RequestState
import com.bytedance.ies.fluent.status.ValueStatus
import com.bytedance.ies.fluent.update.LiveDataBinder

/**
 * itemList is lateinit, so configure() must be called before build(); otherwise reading its
 * delegates in build() throws UninitializedPropertyAccessException.
 */
class FluentBuilder<Item : Any, Response : Any, RequestParam : Any>(
    val recyclerView: RecyclerView,
    val dataSourceFactory: Loader2<Item, Response, RequestParam>
) {
    /**
     * 非必须参数：用于
     * 1. 监听Lifecycle做一些自动化操作
     * 2. ObservableListCache的生命周期
     */
    lateinit var lifecycleOwner: LifecycleOwner

    /**
     * When null, build() falls back to a default CacheConfig. The config's name selects a shared
     * cache in CacheRegistry, and build() replaces its filter with a wrapper.
     */
    var cache: CacheConfig<Item>? = null

    /**
     * 显示Item
     */
    lateinit var itemList: AdapterConfig<Item>

    /**
     * 缓存数据唯一标识，也用于缓存的恢复
     */
    var cacheKey: String? = null

    /**
     * 分页数据唯一标识
     */
    var pageKey: String? = null

    /**
     * Lets build() pass the cacheKey check when lifecycleOwner is not itself a
     * SavedStateRegistryOwner; it is also handed to observeLifecycle.
     */
    var savedStateRegistryOwner: SavedStateRegistryOwner? = null

    /**
     * 用于恢复数据
     */
    var savedStateRegistry: SavedStateRegistry? = null

    /**
     * Only takes effect when savedStateRegistry and restoreKey are both set. It fills a newly
     * created cache and is registered on the finished list.
     */
    var restorer: FluentLoader<Item, Response, RequestParam>? = null

    /**
     * 存储Item数据的key
     */
    var restoreKey: String? = null

    /**
     * 分页配置
     */
    var pagingProvider: ConfigBuilder<Item, Response, RequestParam>? = null

    /**
     * 分页配置
     */
    @set:JvmSynthetic var pageSize: Int = 10

    /**
     * 分页配置
     */
    @set:JvmSynthetic var prefetchDistance: Int = 5

    /**
     * 非必须参数：用于
     * 1. 对数据处理，拦截作用
     */
    val itemCallbacks = mutableListOf<Interceptor<Item, Response>>()

    /**
     * Diff callback handed to whichever adapter build() creates.
     */
    var adapterFactory: DiffCallback<Item> = NoOpDiffCallback()

    /**
     * 接管PagedListAdapter
     */
    var updater: LiveDataBinder<Item, Item> = LiveDataBinder.DirectLiveDataBinder()

    /**
     * Each setter stores its value and returns this so calls can be chained.
     */
    fun setPageSize(size: Int): FluentBuilder<Item, Response, RequestParam> {
        pageSize = size
        return this
    }

    fun setPrefetchDistance(distance: Int): FluentBuilder<Item, Response, RequestParam> {
        prefetchDistance = distance
        return this
    }

    fun lifecycleOwner(owner: LifecycleOwner): FluentBuilder<Item, Response, RequestParam> {
        lifecycleOwner = owner
        return this
    }

    fun addCallback(callback: Interceptor<Item, Response>): FluentBuilder<Item, Response, RequestParam> {
        itemCallbacks.add(callback)
        return this
    }

    fun adapterFactory(diffCallback: DiffCallback<Item>): FluentBuilder<Item, Response, RequestParam> {
        adapterFactory = diffCallback
        return this
    }

    fun pagingProvider(provider: ConfigBuilder<Item, Response, RequestParam>): FluentBuilder<Item, Response, RequestParam> {
        pagingProvider = provider
        return this
    }

    fun updater(binder: LiveDataBinder<Item, Item>): FluentBuilder<Item, Response, RequestParam> {
        updater = binder
        return this
    }

    fun cacheKey(key: String): FluentBuilder<Item, Response, RequestParam> {
        cacheKey = key
        return this
    }

    /**
     * A null list is ignored; entries are appended without removing duplicates.
     */
    fun addCallbacks(callbacks: List<Interceptor<Item, Response>>?): FluentBuilder<Item, Response, RequestParam> {
        callbacks?.let {
            itemCallbacks.addAll(it)
        }
        return this
    }

    fun configure(block: AdapterConfig.AdapterConfigBuilder<Item>.() -> Unit): FluentBuilder<Item, Response, RequestParam> {
        // Each call replaces any earlier config; build() reads its delegates to decide full-span
        // handling.
        itemList = AdapterConfig.AdapterConfigBuilder<Item>().apply(block).build()
        return this
    }

    fun build(): FluentList<Item, Response, RequestParam> {
        // runCatching detects an uninitialized lateinit owner. The code then falls back to the
        // view's context when that context is a LifecycleOwner, such as an Activity.
        if (runCatching { lifecycleOwner }.isFailure) {
            val context = recyclerView.context
            if (context is LifecycleOwner) {
                this.lifecycleOwner = context
            } else {
                throw IllegalArgumentException("please call FluentBuilder.attachLifecycleOwner() method")
            }
        }
        val cacheKey = cacheKey
        // A cacheKey needs some SavedStateRegistryOwner, either set explicitly or provided by the
        // lifecycle owner itself.
        if (cacheKey != null && savedStateRegistryOwner == null && lifecycleOwner !is SavedStateRegistryOwner) {
            throw IllegalArgumentException("please call FluentBuilder.withSavedStateKey() method with SavedStateRegistryOwner")
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalStateException("Only the main thread can call FluentBuilder.build() method")
        }

        val pageKey = pageKey
        // A page-key match takes precedence over a cache-key match. The as? cast yields null only
        // when the registered object is not a FluentList, because generic arguments are erased at
        // runtime.
        var existingList =
            if (pageKey != null) {
                FluentRegistry.INSTANCE.find(pageKey) as? FluentList<Item, Response, RequestParam>
            } else null
        if (existingList == null && cacheKey != null) {
            existingList = FluentRegistry.INSTANCE.find(cacheKey) as? FluentList<Item, Response, RequestParam>
        }
        val cache = cache

        val config = cache ?: CacheConfig()
        // An existing list's cache is reused, so its items survive a rebuild.
        var observableListCache: MutableCache<Item>? = existingList?.delegate
        if (observableListCache == null) {
            observableListCache = CacheRegistry.INSTANCE.getCache<Item>(config.name)
            if (observableListCache != null) {
                // The cache found in the registry is registered again under its name, tied to this
                // lifecycle owner.
                config.name?.let { name ->
                    CacheRegistry.INSTANCE.register(name, observableListCache as ObservableListCache<Item>, lifecycleOwner)
                }
            } else {
                observableListCache = ObservableListCache<Item>(null, mutableListOf())
                observableListCache.bind(config, lifecycleOwner)
                if (restorer != null) {
                    val state = savedStateRegistry
                    val key = restoreKey
                    if (state != null && key != null) {
                        // SavedStateRegistry hands out restored state only once per key; later
                        // calls for the same key return null.
                        val data = state.consumeRestoredStateForKey(key)
                        if (data != null && !data.isEmpty) {
                            // The restorer returns a pair: the first part is passed to removeAll,
                            // and the second becomes the cache key.
                            val pair = restorer!!.restoreState(data)
                            observableListCache.edit(ValueStatus(null))
                                .removeAll(pair.first).commit(null)
                            observableListCache.key = pair.second
                        }
                    }
                }
            }
        }

        // A SelectionListState is created whenever pagingProvider is set; the casts to
        // SelectionListState further down depend on this.
        val initialized: ListStateHolder<RequestParam> = if (pagingProvider != null) {
            SelectionListState(existingList)
        } else {
            ListStateHolder()
        }
        // A cache that already carries a key is treated as loaded, so its state starts at SUCCESS
        // instead of INIT.
        initialized.state =
            if (observableListCache.key != null) RequestState.SUCCESS else RequestState.INIT

        val fullSpan = itemList.delegates.any { it is FullSpanProvider<*> || it is NonSelectableDelegate }

        // An existing list is rebound through withCache; otherwise a new list is built from this
        // builder's state.
        val fluentList = existingList?.withCache(this, fullSpan, initialized)
            ?: FluentList(FluentState.Companion().fromBuilder(this), initialized, observableListCache, fullSpan)

        fluentList.observeLifecycle(lifecycleOwner, savedStateRegistryOwner)
        // Registering under both keys lets a later build() with either key find this list.
        cacheKey?.let {
            FluentRegistry.INSTANCE.register(it, fluentList)
        }
        pageKey?.let {
            FluentRegistry.INSTANCE.register(it, fluentList)
        }

        if (restorer != null) {
            val state = savedStateRegistry
            val key = restoreKey
            if (state != null && key != null) {
                fluentList.registerRestorer(state, key)
            }
        }

        // 只有属于当前列表的数据才需要请求成功并通过原有过滤器，其他数据直接放行
        val filter = config.filter
        // Changes tagged with another key always pass. For example, a change carrying this list's
        // key while the state is still INIT is rejected; once the state is SUCCESS, the original
        // filter decides, with true as the default when there is none.
        config.filter = { data: List<CacheChange<Item>>, key: Any? ->
            key != fluentList.delegate.key || (initialized.state.isSuccess() && (filter?.invoke(data, key) ?: true))
        }

        val itemConfig = pagingProvider?.config
        // FluentListAdapter needs both pagingProvider and its config; otherwise DataPagedAdapter
        // is used.
        val adapter =
            if (pagingProvider != null && itemConfig != null) {
                FluentListAdapter<Item>(
                    itemList, itemConfig,
                    adapterFactory, fluentList
                )
            } else {
                DataPagedAdapter<Item>(
                    itemList,
                    adapterFactory,
                    fluentList
                )
            }
        adapter.observeCache(observableListCache as ObservableListCache<Item>)

        recyclerView.adapter = adapter
        // Placeholders are enabled; page size and prefetch distance default to 10 and 5.
        val pagedListConfig = androidx.paging.PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setEnablePlaceholders(true)
            .setPrefetchDistance(prefetchDistance)
            .build()

        val pagingLoader = PagingLoader<RequestParam, Item, Response>(observableListCache)
        val requestGate = RequestTracker<RequestParam, Item>(initialized)
        // Each build() on the same builder appends another ChainProcessor to itemCallbacks.
        if (pagingProvider != null && pagingProvider!!.filter != null) {
            this.itemCallbacks.add(
                ChainProcessor(
                    pagingProvider!!.filter!!,
                    (initialized as SelectionListState<Item, RequestParam>).counts,
                    initialized.replacements
                )
            )
        }
        // Paging calls create() again after every invalidation, so each refresh gets a new
        // ItemDataSource built around the same callbacks, state, loader and tracker.
        val factory: androidx.paging.DataSource.Factory<RequestParam, Item> = object : androidx.paging.DataSource.Factory<RequestParam, Item>() {
            override fun create(): androidx.paging.DataSource<RequestParam, Item> {
                return ItemDataSource(
                    dataSourceFactory, itemCallbacks, initialized,
                    pagingLoader, requestGate
                )
            }
        }
        fluentList.pagedListLiveData = androidx.paging.LivePagedListBuilder<RequestParam, Item>(factory, pagedListConfig).build()
        // The lambda reads initialized.initialized each time the binder calls it, not once at bind
        // time.
        updater.bind(
            fluentList.pagedListLiveData,
            lifecycleOwner,
            adapter
        ) { initialized.initialized }
        if (pagingProvider != null) {
            // PageLoader receives the provider's source, the callbacks, the selection state, the
            // tracker and the list.
            PageLoader(
                pagingProvider!!.source,
                itemCallbacks,
                initialized as SelectionListState<Item, RequestParam>,
                requestGate,
                fluentList
            )
        }
        return fluentList
    }

}
