package com.bytedance.ies.fluent.adapter;

import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.FluentPager;
import com.bytedance.ies.fluent.RxUtils;
import com.bytedance.ies.fluent.item.AdapterConfig;
import com.bytedance.ies.fluent.item.FluentAdapter;
import com.bytedance.ies.fluent.lifecycle.LifecycleMode;
import com.bytedance.ies.fluent.state.Loading;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class PagedAdapter<Item, PageItem> extends FluentBaseAdapter<Item> {
    /**
     * A single thread, so diffs run one at a time in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final AsyncPagedListDiffer<PageItem> differ;

    /**
     * When the pager turns inactive, the list is cleared by submitting null. Stream errors are
     * swallowed.
     */
    public final void observeActive(FluentPager<?> pager) {
        RxUtils.disposeWith(pager.activeChanges().observeOn(AndroidSchedulers.mainThread())
                .subscribe(active -> {
                    if (!active && recyclerView != null) {
                        submitList((PagedList<PageItem>) null);
                    }
                }, throwable -> {
                }), fluent);
    }

    /**
     * No-op until a RecyclerView is attached; the callback runs after the diff result is applied.
     */
    public void submitList(PagedList<PageItem> pagedList) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        differ.submitList(pagedList, () -> {
            if (recyclerView.getChildCount() > 0 && pagedList != null && !pagedList.isEmpty()) {
                if (loadState.append instanceof Loading) {
                    // If an append load is pending, the list is loaded around the last laid-out
                    // child. Its position is clamped to [0, size - 1]: 57 with size 50 gives 49,
                    // and -1 gives 0.
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
                    if (holder != null) {
                        pagedList.d(Math.max(0, Math.min(holder.getAdapterPosition(), pagedList.size() - 1)));
                    }
                }
                if (loadState.prepend instanceof Loading) {
                    pagedList.d(0);
                }
            }
            offsetHelper.onListChanged(pagedList, this);
            fluent.updatePagedList(pagedList);
            // In SHARED mode the pending pager's load-around subscription waits for the first
            // committed list. Clearing pendingPager makes that happen once.
            if (fluent.lifecycleMode == LifecycleMode.SHARED && pendingPager != null) {
                observeLoadAround(pendingPager);
                pendingPager = null;
            }
        });
    }

    /**
     * Requests that arrive while there is no current list are dropped.
     */
    public final void observeLoadAround(FluentPager<?> pager) {
        RxUtils.disposeWith(pager.loadAroundPositions()
                .subscribe(position -> {
                    PagedList<PageItem> currentList = differ.getCurrentList();
                    if (currentList != null) {
                        currentList.d(position.intValue());
                    }
                }, throwable -> {
                }), fluent);
    }

    public PagedAdapter(AdapterConfig<Item> config, DiffCallback<PageItem> diffCallback,
            FluentList<Item, ?, ?> fluent, FluentAdapter<Item> fluentAdapter) {
        super(config, fluent, fluentAdapter);
        ItemOffsetHelper offsetHelper = this.offsetHelper;
        OffsetListUpdateCallback updateCallback = new OffsetListUpdateCallback(this, offsetHelper);
        // diffing runs on the single thread executor while the fluent list is flagged as diffing
        AsyncDifferConfig<PageItem> differConfig = androidx.recyclerview.widget.d_2.a(fluent.callbackExecutor,
                runnable -> {
                    // isDiffing is set on the scheduling thread and cleared on the executor thread
                    // once that diff finishes.
                    fluent.isDiffing = true;
                    executor.execute(() -> {
                        runnable.run();
                        fluent.isDiffing = false;
                    });
                },
                new ItemDiffCallback<>(diffCallback));
        differ = new AsyncPagedListDiffer<>(updateCallback, differConfig);
    }

    public PagedAdapter(AdapterConfig<Item> config, DiffCallback<PageItem> diffCallback,
            FluentList<Item, ?, ?> fluent) {
        this(config, diffCallback, fluent, new FluentAdapter<>(config, new ExtraItemHelper(), fluent));
    }
}
