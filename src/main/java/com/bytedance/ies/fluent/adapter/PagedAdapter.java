/*
 * Feeds PagedList pages into the adapter through an AsyncPagedListDiffer that diffs on a private
 * single-thread executor and delivers results on the fluent list's dispatcher, with updates
 * passing through WrappedListUpdateCallback and positionMapper. After each list is committed, the
 * callback nudges loading at either end while that end is loading, rebinds spans and hands the
 * list to fluent.dispatchPending. observeActive clears the list when the pager turns inactive, and
 * observeLoadAround forwards the positions the pager asks for to the current list.
 */
package com.bytedance.ies.fluent.adapter;

import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.fluent.FluentBinderKt;
import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.FluentPager;
import com.bytedance.ies.fluent.item.AdapterConfig;
import com.bytedance.ies.fluent.item.FluentAdapter;
import com.bytedance.ies.fluent.lifecycle.RestoreSource;
import com.bytedance.ies.fluent.status.LoadingStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class PagedAdapter<Item, PageItem> extends FluentBaseAdapter<Item> {
    /**
     * A single thread runs diffs one at a time in submission order; the executor also serves as
     * the lock for pendingDiffs.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final AsyncPagedListDiffer<PageItem> differ;
    /**
     * A pager whose loadAround subscription waits for the next committed list, which happens only
     * in SHARED lifecycle mode.
     */
    public FluentPager<?> pendingPager;
    /**
     * The number of diffs queued or running; isDiffing stays true while it is above 0.
     */
    private int pendingDiffs;

    public final void observeActive(FluentPager<?> pager) {
        FluentBinderKt.bind(pager.activeChanges().observeOn(AndroidSchedulers.mainThread())
                .subscribe(active -> {
                    // Submitting null empties the list, which is skipped while the adapter is
                    // detached.
                    if (!active && recyclerView != null) {
                        submitList((PagedList<PageItem>) null);
                    }
                }, throwable -> {
                }), fluent);
    }

    public void submitList(PagedList<PageItem> pagedList) {
        RecyclerView recyclerView = this.recyclerView;
        // Without a RecyclerView, the list is not passed to the differ.
        if (recyclerView == null) {
            return;
        }
        differ.submitList(pagedList, () -> {
            if (recyclerView.getChildCount() > 0 && pagedList != null && !pagedList.isEmpty()) {
                if (getViewController().appendState instanceof LoadingStatus) {
                    // The last attached child stands in for the last visible row. For example,
                    // adapter position 57 on a 50-item list is clamped to 49, and NO_POSITION (-1)
                    // becomes 0, so loadAround always gets a valid index.
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
                    if (holder != null) {
                        pagedList.loadAround(Math.max(0, Math.min(holder.getAdapterPosition(), pagedList.size() - 1)));
                    }
                }
                if (getViewController().prependState instanceof LoadingStatus) {
                    pagedList.loadAround(0);
                }
            }
            // Runs on every commit, including a null or empty list.
            positionMapper.bindSpans(pagedList, this);
            fluent.dispatchPending(pagedList);
            if (fluent.lifecycleMode == RestoreSource.SHARED && pendingPager != null) {
                // Subscribed only after a commit, because observeLoadAround works on
                // differ.getCurrentList.
                observeLoadAround(pendingPager);
                pendingPager = null;
            }
        });
    }

    public final void observeLoadAround(FluentPager<?> pager) {
        FluentBinderKt.bind(pager.loadAroundPositions()
                .subscribe(position -> {
                    PagedList<PageItem> currentList = differ.getCurrentList();
                    if (currentList != null && !currentList.isEmpty()) {
                        // Uses the same clamp as submitList, so a request out of range goes to the
                        // nearest end, and a request for a missing or empty list is ignored.
                        currentList.loadAround(Math.max(0, Math.min(position.intValue(), currentList.size() - 1)));
                    }
                }, throwable -> {
                }), fluent);
    }

    public PagedAdapter(AdapterConfig<Item> config, DiffCallback<PageItem> diffCallback,
            FluentList<Item, ?, ?> fluent, FluentAdapter<Item> fluentAdapter) {
        super(config, fluent, fluentAdapter);
        WrappedListUpdateCallback updateCallback = new WrappedListUpdateCallback(this, positionMapper);
        // diffing runs on the single thread executor while the fluent list is flagged as diffing
        AsyncDifferConfig<PageItem> differConfig = new AsyncDifferConfig.Builder<>(new ItemDiffCallback<>(diffCallback))
                .setMainThreadExecutor(fluent.getDispatcher()).setBackgroundThreadExecutor(runnable -> {
                    // isDiffing is set on the scheduling thread and cleared on the executor thread
                    // once every queued diff finishes.
                    synchronized (executor) {
                        pendingDiffs++;
                        fluent.isDiffing = true;
                    }
                    executor.execute(() -> {
                        try {
                            runnable.run();
                        } finally {
                            synchronized (executor) {
                                // Example: two queued diffs raise the count to 2, and isDiffing
                                // clears only when the second finishes. The finally block lowers
                                // the count even if a diff throws.
                                if (--pendingDiffs == 0) {
                                    fluent.isDiffing = false;
                                }
                            }
                        }
                    });
                }).build();
        differ = new AsyncPagedListDiffer<>(updateCallback, differConfig);
    }

    public PagedAdapter(AdapterConfig<Item> config, DiffCallback<PageItem> diffCallback,
            FluentList<Item, ?, ?> fluent) {
        this(config, diffCallback, fluent, new FluentAdapter<>(config, new ExtraItemHelper(), fluent));
    }
}
