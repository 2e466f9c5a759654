/*
 * Extends the paged adapter with delegate-based views and refreshes single rows when per-item
 * requests on the list report status. Statuses arrive through observeItem on the main thread.
 * Loading, error and real-empty statuses refresh the row at once. Others wait in pendingActions
 * under their item until an insertion brings that item in. A row's position is the item's list
 * index plus one plus its replacement count, mapped through positionMapper.
 */
package com.bytedance.ies.fluent.adapter

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.fluent.FluentList
import com.bytedance.ies.fluent.SelectionListState
import com.bytedance.ies.fluent.FluentBinderKt.bind
import com.bytedance.ies.fluent.item.AdapterConfig
import com.bytedance.ies.fluent.item.DelegateList
import com.bytedance.ies.fluent.item.ExtendedFluentAdapter
import com.bytedance.ies.fluent.status.EmptyStatus
import com.bytedance.ies.fluent.status.ErrorStatus
import com.bytedance.ies.fluent.status.LoadingStatus
import com.bytedance.ies.fluent.status.SubRequestStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * itemStore defaults to the list's store cast to SelectionListState, so any other store type
 * throws during construction.
 */
class FluentListAdapter<Item : Any>(
    config: AdapterConfig<Item>,
    delegates: DelegateList<Item>,
    diffCallback: DiffCallback<Item>,
    list: FluentList<Item, *, *>,
    val itemStore: SelectionListState<Item, *> = list.store as SelectionListState<Item, *>
) : PagedAdapter<Item, Item>(
    config,
    diffCallback,
    list,
    ExtendedFluentAdapter(config, delegates, DuplicateItemLocator(itemStore.replacements), list)
) {

    init {
        observeFluent(list)
    }

    /**
     * Holds at most one deferred refresh per item. A newer status for the same item replaces the
     * older runnable.
     */
    private val pendingActions: MutableMap<Item, Runnable> = linkedMapOf()

    private fun observeFluent(f1: FluentList<Item, *, *>) {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                //当插入item了才能更新selected状态
                val item: Item? = getItems().getOrNull(positionMapper.getSpanGroup(positionStart + itemCount))
                if (pendingActions.containsKey(item)) {
                    pendingActions[item]!!.run()
                    pendingActions.remove(item)
                }
            }
        })

        // Errors from the item stream are dropped, and bind releases the subscription with the
        // list.
        f1.observeItem(null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<SubRequestStatus<Item, *>> {
                dispatchAction(f1, it)
            }, Consumer<Throwable> { ignoreError(it) })
            .let { bind(it, f1) }
    }

    private fun dispatchAction(f1: FluentList<Item, *, *>, it: SubRequestStatus<Item, *>) {
        val int: Item = it.origin
        val runnable = Runnable { dispatchNow(f1, int) }
        when (val status = it.statusType) {
            is LoadingStatus,
            is ErrorStatus -> {
                runnable.run()
            }
            is EmptyStatus -> {
                //Empty仅在标记为立即更新时直接更新
                if (status.realEmpty) {
                    runnable.run()
                } else {
                    pendingActions[int] = runnable
                }
            }
            else -> {
                pendingActions[int] = runnable
            }
        }
    }

    private fun dispatchNow(f1: FluentList<Item, *, *>, item: Item) {
        // Index plus one plus the item's replacement count from itemStore, or zero when it has
        // none. For example, index 4 with count 2 gives 7, which positionMapper.getSpanSize turns
        // into the row to refresh.
        val position = f1.indexOf(item) + 1
        val replaceCount: Int? = itemStore.counts[item]
        val realPosition = position + (replaceCount ?: 0)
        notifyItemChanged(positionMapper.getSpanSize(realPosition))
    }

    override fun getItemCount(): Int {
        return positionMapper.getSpanCount(getItems())
    }

    override fun getItems(): List<Item> {
        // A null current list reads as empty.
        return differ.currentList ?: emptyList()
    }

    companion object Helpers {
        private fun ignoreError(e1: Throwable) {
            //ignore
        }
    }
}
