/*
 * Builds a paged RecyclerView list on top of a FluentList already registered under cacheKey.
 * Callers set the public fields and call configure, then call build. build resolves a lifecycle
 * owner and makes a paged factory from the registered entry's source. It rebinds the entry through
 * that factory, chooses an adapter by whether delegates are set, attaches it and binds the entry's
 * paged LiveData to it. Any failure inside build returns null instead of an exception.
 */
package com.bytedance.ies.fluent

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.fluent.adapter.DataPagedAdapter
import com.bytedance.ies.fluent.adapter.FluentListAdapter
import com.bytedance.ies.fluent.adapter.PagedAdapter
import com.bytedance.ies.fluent.cache.ObservableListCache
import com.bytedance.ies.fluent.item.AdapterConfig
import com.bytedance.ies.fluent.item.DelegateList
import com.bytedance.ies.fluent.item.FullSpanProvider
import com.bytedance.ies.fluent.item.NonSelectableDelegate
import com.bytedance.ies.fluent.update.LiveDataBinder

class FluentBuilder3<Item : Any, Response : Any, RequestParam : Any>(
        val recyclerView: RecyclerView,
        val cacheKey: String
) {

    /**
     * When null, build uses the RecyclerView's context if it is a LifecycleOwner and stores it
     * here for later builds.
     */
    var lifecycleOwner: LifecycleOwner? = null

    var items: AdapterConfig<Item>? = null

    var delegates: DelegateList<Item>? = null

    var updater: LiveDataBinder<Item, Item> = LiveDataBinder.DirectLiveDataBinder()

    /**
     * Each call replaces the whole item config. build needs it: a null config makes build return
     * null.
     */
    fun configure(block: AdapterConfig.AdapterConfigBuilder<Item>.() -> Unit): FluentBuilder3<Item, Response, RequestParam> {
        val builder = AdapterConfig.AdapterConfigBuilder<Item>()
        block(builder)
        this.items = builder.build()
        return this
    }

    fun build(): FluentList<Item, Response, RequestParam>? {
        try {

            // The IllegalArgumentException below is caught by this method's own catch, so the
            // caller gets null.
            val lifecycleOwner: LifecycleOwner = lifecycleOwner ?: if (recyclerView.context is LifecycleOwner) {
                ((recyclerView.context!!) as LifecycleOwner).also { this.lifecycleOwner = it }
            } else {
                throw IllegalArgumentException("please call FluentBuilder.attachLifecycleOwner() method")
            }
            // With no registered list under cacheKey there is nothing to reuse, so build returns
            // null.
            val entry = FluentRegistry.INSTANCE.find(cacheKey) as? FluentList<Item, Response, RequestParam> ?: return null
            val items = items!!
            // True when any delegate is a FullSpanProvider or a NonSelectableDelegate.
            val mixedSelectionEnabled = items.delegates.any { it is FullSpanProvider<*> || it is NonSelectableDelegate }

            val source = entry.source
            val factory = FluentFactory.Companion().createPaged<Item, Response, RequestParam>(recyclerView, source.config)
            factory.lifecycleOwner(lifecycleOwner)
            factory.cacheKey(cacheKey)
            factory.itemList = items
            if (source.itemFilter != null) {
                factory.pagingProvider(ConfigBuilder(source.itemFilter!!, source.strategy))
            }
            val fluent = entry.withConfig(factory, mixedSelectionEnabled)
            fluent.pagedListLiveData ?: return null

            // Without delegates a DataPagedAdapter is used; with them a FluentListAdapter, which
            // also reads the list's selection state.
            val adapter: PagedAdapter<Item, Item> = if (delegates == null) {
                DataPagedAdapter(items, source.getAdapter(), fluent)
            } else {
                FluentListAdapter(items, delegates!!, source.getAdapter(), fluent)
            }
            // A fluent.delegate that is not an ObservableListCache throws here, so build returns
            // null before the adapter is attached.
            adapter.observeCache(fluent.delegate as ObservableListCache<*>)

            recyclerView.adapter = adapter

            fluent.pagedListLiveData?.let { livePagedList ->
                updater.bind(livePagedList, lifecycleOwner, adapter, LoadingStateSupplier(fluent))
            }
            // The shared list is loaded already, so no refresh comes for the adapter's range
            // provider to wait for: it is applied once the list is shown.
            items.rangeProvider?.let { fluent.runWhenLoaded(Runnable { adapter.scrollToTarget(it) }) }
            fluent.observeLifecycle(lifecycleOwner, null)
            return fluent
        } catch (ex2: Exception) {
            ex2.printStackTrace()
        }
        return null
    }

    private class LoadingStateSupplier<Item : Any, Response : Any, RequestParam : Any>(private val fluent: FluentList<Item, Response, RequestParam>) : () -> Boolean? {

        /**
         * Reads store.initialized on every call instead of once, so the binder always sees the
         * current value.
         */
        override fun invoke(): Boolean? {
            return fluent.store.initialized
        }

    }
}
