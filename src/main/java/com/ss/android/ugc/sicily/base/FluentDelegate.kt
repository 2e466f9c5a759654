/*
 * Holds a list manager, built by one of the bind methods from a RecyclerView and a builder config
 * or handed in through setFluentManager, and forwards list queries and load control to it. Actions
 * given to runWhenReady before a manager exists are queued, and they run in queue order as soon as
 * setFluentManager stores one. Most methods first pass their arguments to PatchProxy.proxy. When
 * the returned result reports isSupported, the method returns that result, or returns nothing, and
 * skips its own body. Every bind method ends in setFluentManager, so binding again replaces the
 * manager, while queued actions run only against the first one set.
 */
package com.ss.android.ugc.sicily.base

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.fluent.CachedItemList
import com.bytedance.ies.fluent.FluentBuilder
import com.bytedance.ies.fluent.FluentBuilder2
import com.bytedance.ies.fluent.FluentBuilder3
import com.bytedance.ies.fluent.FluentList
import com.bytedance.ies.fluent.ItemMapper
import com.bytedance.ies.fluent.c.LoadScope
import com.bytedance.ies.fluent.c.Loader2
import com.bytedance.ies.fluent.status.RequestStatus
import com.bytedance.ies.fluent.status.StatusType

/**
 * Wraps a FluentList that exists only after a bind call or setFluentManager. Until then,
 * queries return neutral values: 0, -1, null, an empty list or a stream that completes at once.
 */
open class FluentDelegate<Item : Any>() : DisposableViewModel() {

    companion object {
        private var quickRedirect: ChangeQuickRedirect? = null
        /**
         * Shared stream for the unbound case. Each subscription runs CompleteOnSubscribe, which
         * emits no item and completes at once. It is typed Observable<Any> and cast to each stream
         * type the getters return; because it emits nothing, no element of the wrong type ever
         * reaches a subscriber.
         */
        private val EMPTY_STATUS_SOURCE: Observable<Any> = Observable.create(CompleteOnSubscribe)

    }

    /**
     * Null until setFluentManager runs; every query below falls back to a neutral value while it
     * is null.
     */
    private var fluentManager: FluentList<Item, Any, Any>? = null

    val loadingState = MutableLiveData<Boolean>()
    /**
     * Runnables queued by runWhenReady while no manager exists; setFluentManager runs and then
     * clears them.
     */
    private val pendingActions = mutableListOf<Runnable>()


    fun getListManager(): CachedItemList<Item>? {
        // Returns the same object as getFluentManager, seen through its CachedItemList type.
        return fluentManager
    }
    fun getFluentManager(): FluentList<Item, Any, Any>? = fluentManager

    fun setFluentManager(fluentManager: FluentList<Item, Any, Any>) {
        PatchProxy.proxy(arrayOf(fluentManager), this, quickRedirect, false, 65437).let {
            if (it.isSupported) {
                return
            }
        }
        // The manager is stored before the queue runs, so a queued action that calls runWhenReady
        // or a getter finds it bound and runs at once instead of queueing again.
        this.fluentManager = fluentManager
        pendingActions.forEach {
            it.run()
        }
        // Clearing after the loop runs each queued action once; a later setFluentManager finds the
        // queue empty.
        pendingActions.clear()
    }

    fun runWhenReady(runnable: Runnable) {
        PatchProxy.proxy(arrayOf(runnable), this, quickRedirect, false, 65434).let {
            if (it.isSupported) {
                return
            }
        }
        // Before binding, the runnable is kept for later; after binding, it runs synchronously on
        // the caller's thread.
        if (fluentManager == null) {
            pendingActions.add(runnable)
        } else {
            runnable.run()
        }
    }

    fun setLoading(enable: Boolean) {
        // The Boolean goes into the argument array as a byte, 1 for true and 0 for false.
        PatchProxy.proxy(arrayOf<Any>(if (enable) 1.toByte() else 0.toByte()), this, quickRedirect, false, 65436).let {
            if (it.isSupported) {
                return
            }
        }
        // The flag is forwarded to the manager's setHasMore. With no manager the call is dropped,
        // not queued.
        fluentManager?.setHasMore(enable)
    }

    fun getCurrentStatus(): StatusType? {
        PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 65446).let {
            if (it.isSupported) {
                return it.result as StatusType?
            }
        }
        return fluentManager?.getInitLoadState()
    }

    /**
     * The server response the bound manager keeps for its paged data; null before binding.
     */
    fun getLastResponse() = fluentManager?.getLastResponse()

    fun getCount(): Int {
        PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 65444).let {
            if (it.isSupported) {
                return it.result as Int
            }
        }
        // Returns 0 before binding.
        return fluentManager?.size() ?: 0
    }

    fun getRequestStatusStream(): Observable<RequestStatus<Any>> {
        PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 65448).let {
            if (it.isSupported) {
                return it.result as Observable<RequestStatus<Any>>
            }
        }
        // Before binding, subscribers receive an immediate completion and no status.
        return (fluentManager?.getLoadStates() ?: EMPTY_STATUS_SOURCE) as Observable<RequestStatus<Any>>
    }

    fun getStatusStream(): Observable<StatusType> {
        PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 65438).let {
            if (it.isSupported) {
                return it.result as Observable<StatusType>
            }
        }
        // Falls back to the same completing stream as getRequestStatusStream.
        return fluentManager?.observeInitialLoad() ?: (EMPTY_STATUS_SOURCE as Observable<StatusType>)
    }

    fun getItems(): List<Item> {
        PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 65433).let {
            if (it.isSupported) {
                return it.result as List<Item>
            }
        }
        return fluentManager?.getAll() ?: emptyList()
    }

    fun setLoadState(state: LoadScope) {
        PatchProxy.proxy(arrayOf(state), this, quickRedirect, false, 65427).let {
            if (it.isSupported) {
                return
            }
        }
        // Like setLoading, the state is dropped rather than queued when no manager is bound;
        // wrapping the call in runWhenReady applies it after binding.
        fluentManager?.let {
            it.setLoadState(state)
        }
    }

    fun indexOf(item: Item): Int {
        PatchProxy.proxy(arrayOf<Any>(item), this, quickRedirect, false, 65442).let {
            if (it.isSupported) {
                return it.result as Int
            }
        }
        // Returns -1 both when the item is absent and when nothing is bound.
        return fluentManager?.indexOf(item) ?: -1
    }

    fun getItemAt(index: Int): Item? {
        PatchProxy.proxy(arrayOf(index), this, quickRedirect, false, 65443).let {
            if (it.isSupported) {
                return it.result as Item?
            }
        }
        return fluentManager?.get(index)
    }

    fun findFirst(block: (Item) -> Boolean): Item? {
        PatchProxy.proxy(arrayOf(block), this, quickRedirect, false, 65425).let {
            if (it.isSupported) {
                return it.result as Item?
            }
        }
        return fluentManager?.findFirst(block)
    }

    fun filterItems(block: (Item) -> Boolean): List<Item> {
        PatchProxy.proxy(arrayOf(block), this, quickRedirect, false, 65439).let {
            if (it.isSupported) {
                return it.result as List<Item>
            }
        }
        // Returns an empty list before binding.
        return fluentManager?.filterAll(block) ?: emptyList()
    }


    /**
     * Applies config to the builder before build so its settings shape the manager, then binds the
     * result, which also runs any queued actions. The cast to FluentList<Item, Any, Any> erases
     * the Response and RequestParam types.
     */
    fun <Response : Any, RequestParam : Any> bindRecyclerView(recyclerView: RecyclerView,
                                                              loader: Loader2<Item, Response, RequestParam>,
                                                              config: FluentBuilder<Item, Response, RequestParam>.() -> Unit) {
        PatchProxy.proxy(arrayOf(recyclerView, loader, config), this, quickRedirect, false, 65432).let {
            if (it.isSupported) {
                return
            }
        }
        val builder = FluentBuilder<Item, Response, RequestParam>(recyclerView, loader)
        builder.config()
        val manager = builder.build() as FluentList<Item, Any, Any>
        setFluentManager(manager)
    }
    fun bindRecyclerViewByName(recyclerView: RecyclerView,
                              recyclerViewName: String,
                              config: FluentBuilder3<Item, Any, Any>.() -> Unit) {
        PatchProxy.proxy(arrayOf(recyclerView, recyclerViewName, config), this, quickRedirect, false, 65450).let {
            if (it.isSupported) {
                return
            }
        }
        val builder = FluentBuilder3<Item, Any, Any>(recyclerView, recyclerViewName)
        builder.config()
        // The build result is asserted non-null, so a null from the builder throws
        // NullPointerException here, before anything is bound.
        setFluentManager(builder.build()!!)
    }
    fun <OriginItem : Any> bindRecyclerViewWithMapper(recyclerView: RecyclerView,
                                                      recyclerViewName: String,
                                                      mapper: ItemMapper<OriginItem, Item>,
                                                    config: FluentBuilder2<OriginItem, Item, Any, Any>.() -> Unit) {
        PatchProxy.proxy(arrayOf(recyclerView, recyclerViewName, mapper, config), this, quickRedirect, false, 65430).let {
            if (it.isSupported) {
                return
            }
        }
        val builder = FluentBuilder2<OriginItem, Item, Any, Any>(recyclerView, recyclerViewName)
        builder.config()
       // The mapper converts OriginItem values into Item, so the bound list holds mapped items;
       // the result has the same non-null assertion as the other bind methods.
       return setFluentManager(builder.build(mapper)!!)
    }

}

/**
 * Subscribe callback for EMPTY_STATUS_SOURCE: unless the proxy check handles the call, each
 * subscription completes at once and emits no items.
 */
internal object CompleteOnSubscribe : ObservableOnSubscribe<Any> {
    var quickRedirect: ChangeQuickRedirect? = null
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        PatchProxy.proxy(arrayOf(emitter), this, quickRedirect, false, 65424).let {
            if (it.isSupported) {
                return
            }
        }
        emitter.onComplete()
    }
}
