/*
 * Builds a second FluentList over a list already registered under fluentKey, mapping its items
 * through an ItemMapper and showing them in a new adapter on the given RecyclerView. configure
 * must run before build, since adapterConfig is lateinit and build reads it. build resolves the
 * lifecycle owner and looks up the old list. It then creates a paged list from the old loader and
 * derives the mapped list. Next it installs a MappedPagedAdapter that follows the old cache, binds
 * the old LiveData through updater, and starts lifecycle observation. Any exception, including the
 * ones build throws itself, is printed and turns into a null result.
 */
package com.bytedance.ies.fluent

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.fluent.adapter.MappedPagedAdapter
import com.bytedance.ies.fluent.c.Loader2
import com.bytedance.ies.fluent.cache.ObservableListCache
import com.bytedance.ies.fluent.item.AdapterConfig
import com.bytedance.ies.fluent.item.FullSpanProvider
import com.bytedance.ies.fluent.item.NonSelectableDelegate
import com.bytedance.ies.fluent.update.LiveDataBinder

class FluentBuilder2<Item: Any, NewItem: Any, Response: Any, RequestParam: Any>(
        val recyclerView: RecyclerView,
        val fluentKey: String
) {
    var lifecycleOwner: LifecycleOwner? = null
    lateinit var adapterConfig: AdapterConfig<NewItem>
    /**
     * Default binder; replace before build to change how LiveData updates reach the adapter.
     */
    var updater: LiveDataBinder<NewItem, Item> = LiveDataBinder.DirectLiveDataBinder()

    fun configure(block: AdapterConfig.AdapterConfigBuilder<NewItem>.() -> Unit): FluentBuilder2<Item, NewItem, Response, RequestParam> {
        AdapterConfig.AdapterConfigBuilder<NewItem>().let {
            block.invoke(it)
            adapterConfig = it.build()
        }
        return this
    }

    fun build(
            mapper: ItemMapper<Item, NewItem>
    ): FluentList<NewItem, Response, RequestParam>? {
        try {
            // Falls back to the RecyclerView's context when it is a LifecycleOwner; otherwise the
            // throw below is caught at the end and build returns null.
            if (lifecycleOwner == null) {
                if (recyclerView.context is LifecycleOwner) {
                    lifecycleOwner = recyclerView.context as LifecycleOwner
                } else {
                    throw IllegalArgumentException("please call FluentBuilder.attachLifecycleOwner() method")
                }
            }
            // as? gives null when nothing is registered under fluentKey or the object is not a
            // FluentList; generic arguments are erased, so only the class is checked.
            val oldList = (FluentRegistry.INSTANCE.find(fluentKey) as? FluentList<Item, Response, RequestParam>)
                    ?: return null
            // A header slot is wanted when any delegate is a FullSpanProvider or a
            // NonSelectableDelegate.
            val needsHeader = adapterConfig.delegates.any { it is FullSpanProvider<*> || it is NonSelectableDelegate }
            val source = oldList.source
            val newList = FluentFactory.Companion().createPaged(recyclerView, source.config as Loader2<NewItem, Response, RequestParam>)
            newList.lifecycleOwner = lifecycleOwner as LifecycleOwner
            newList.cacheKey = fluentKey
            newList.itemList = adapterConfig
            val nextList = oldList.mapItems(newList, needsHeader, mapper)
            val adapterGen = source.strategy
            // A source with a strategy set is rejected; the exception is caught below, so build
            // returns null.
            if (adapterGen != null) {
                throw UnsupportedOperationException("mapper and second-level list is incompatible")
            }
            // 映射旧缓存中的数据
            val newAdapter = MappedPagedAdapter(adapterConfig, source.adapter, nextList, mapper)
            // The adapter follows the old list's cache; the cast throws, and build returns null,
            // when that cache is not an ObservableListCache.
            newAdapter.observeCache(oldList.delegate as ObservableListCache<Item>)
            recyclerView.adapter = newAdapter
            val liveData = oldList.pagedListLiveData
            // Binding happens only when the old list had LiveData; the supplier reports whether
            // the shared store is initialized.
            if (liveData != null) {
                val refreshChecker = RefreshFlagSupplier(nextList)
                updater.bind(liveData, requireNotNull(lifecycleOwner), newAdapter, refreshChecker)
            }
            // No SavedStateRegistryOwner is passed, so only the lifecycle owner drives this
            // observer.
            nextList.observeLifecycle(requireNotNull(lifecycleOwner), null)
            return nextList
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
