/*
 * Keeps a growing list of items fetched page by page from a PagedDataSource and loads more at
 * either end as requested positions near the edges. Data-source calls run on backgroundExecutor,
 * and each result goes to a callback that posts to the main looper, where items is changed and the
 * PagedCallback is told. loadAround turns a position into counts of items still wanted before and
 * after (pendingPrepend, pendingAppend). Each finished page subtracts its size and starts the next
 * load while the count stays positive. The two load-state fields allow one load per end at a time
 * and block an end once the source reports its end.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.loader;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PagedList<V> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Runs every data-source call; the callback functions re-post the results to the main looper
     * whatever thread they arrive on.
     */
    public final Executor backgroundExecutor;
    /**
     * Not final and null-checked at each use, so it may be replaced or cleared.
     */
    public PagedCallback<V> callback;
    public final PagedDataSource<V> dataSource;
    /**
     * Item count asked for by each before or after load; pageSize is used only for the initial
     * load.
     */
    public final int fetchSize;
    // Load states: 0 = idle, 1 = loading, 2 = no further loads
    public int appendLoading;
    /**
     * Items still wanted past the last item (pendingPrepend: before the first). loadAround raises
     * these, and each non-empty page lowers them; they go negative when a page is larger than the
     * remainder.
     */
    public int pendingAppend;
    public int pendingPrepend;
    public int prependLoading;
    /**
     * How many positions beyond a requested one loadAround wants loaded on each side.
     */
    public final int prefetchDistance;
    public final int pageSize;
    public final Executor mainExecutor;
    /**
     * Changed only in runnables posted to mainHandler; requestAppend and requestPrepend read it on
     * whatever thread calls them.
     */
    public final List<V> items;
    /**
     * Created once in the constructor and reused for every load of their kind.
     */
    public final Function2<List<V>, Boolean, Unit> initialCallbackFn;
    public final Function2<List<V>, Boolean, Unit> prependCallbackFn;
    public final Function2<List<V>, Boolean, Unit> appendCallbackFn;
    public final Handler mainHandler;

    final class InitialCallback extends Lambda implements Function2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public InitialCallback() {
            super(2);
        }

        @Override
        public Object invoke(Object page, Object hasMore) {
            invoke((List<V>) page, ((Boolean) hasMore).booleanValue());
            return Unit.INSTANCE;
        }

        /**
         * Appends the whole page on the main thread and reports it; load states and pending counts
         * are left as they are.
         */
        public final void invoke(List<V> page, boolean hasMore) {
            if (PatchProxy.proxy(
                    new Object[]{page, Byte.valueOf(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13501)
                    .isSupported) {
                return;
            }
            mainExecutor.execute(new Runnable() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13500)
                            .isSupported) {
                        return;
                    }
                    items.addAll(page);
                    PagedCallback<V> callback = PagedList.this.callback;
                    if (callback != null) {
                        callback.onInitialized(page);
                    }
                }
            });
        }
    }

    final class PrependCallback extends Lambda
            implements Function2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PrependCallback() {
            super(2);
        }

        @Override
        public Object invoke(Object page, Object hasMore) {
            invoke((List<V>) page, ((Boolean) hasMore).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(List<V> page, boolean hasMore) {
            if (PatchProxy.proxy(
                    new Object[]{page, Byte.valueOf(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                    13504).isSupported) {
                return;
            }
            mainExecutor.execute(new Runnable() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13503)
                            .isSupported) {
                        return;
                    }
                    // hasMore holds the source's end flag: true means no more, so loads stop.
                    prependLoading = (hasMore ? 2 : 0);
                    if (!page.isEmpty()) {
                        // Example: pendingPrepend 7 and a page of 5 leave 2, so another prepend
                        // starts; a page of 10 leaves -3 and none does.
                        pendingPrepend -= page.size();
                        // New items take positions 0 to size-1, the range reported to onPrepended
                        // below, and earlier items shift up by size.
                        items.addAll(0, page);
                        if (pendingPrepend > 0) {
                            // Runs after prependLoading was set above, so if the source reported
                            // its end, requestPrepend returns at once.
                            PagedList.triggerPrepend(PagedList.this);
                        }
                        PagedCallback<V> callback = PagedList.this.callback;
                        if (callback != null) {
                            callback.onPrepended(items, 0, page.size());
                        }
                    } else {
                        // On an empty page pendingPrepend stays as it is and no further load
                        // starts; listeners get a fresh empty list rather than items.
                        PagedCallback<V> callback = PagedList.this.callback;
                        if (callback != null) {
                            callback.onPrepended(new ArrayList(), 0, 0);
                        }
                    }
                }
            });
        }
    }


    final class AppendCallback extends Lambda
            implements Function2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public AppendCallback() {
            super(2);
        }

        @Override
        public Object invoke(Object page, Object hasMore) {
            invoke((List<V>) page, ((Boolean) hasMore).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(List<V> page, boolean hasMore) {
            if (PatchProxy.proxy(
                    new Object[]{page, Byte.valueOf(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                    13498).isSupported) {
                return;
            }
            mainExecutor.execute(new Runnable() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13497)
                            .isSupported) {
                        return;
                    }
                    // hasMore holds the source's end flag: true means no more, so loads stop.
                    appendLoading = (hasMore ? 2 : 0);
                    if (!page.isEmpty()) {
                        pendingAppend -= page.size();
                        // Taken before addAll, so this is the position of the last item held
                        // before this page (-1 if items was empty); onAppended receives this
                        // value.
                        int index = items.size() - 1;
                        items.addAll(page);
                        if (pendingAppend > 0) {
                            PagedList.triggerAppend(PagedList.this);
                        }
                        PagedCallback<V> callback = PagedList.this.callback;
                        if (callback != null) {
                            callback.onAppended(items, index, page.size());
                        }
                    } else {
                        PagedCallback<V> callback = PagedList.this.callback;
                        if (callback != null) {
                            callback.onAppended(new ArrayList(), 0, 0);
                        }
                    }
                }
            });
        }
    }

    public interface PagedCallback<T> {
        void onAppended(List<T> page, int index, int size);

        void onInitialized(List<T> page);

        void onPrepended(List<T> page, int index, int size);
    }

    public interface PagedDataSource<Value> {
        void loadAfter(int index, Value anchor, int loadSize, Function2<? super List<Value>, ? super Boolean, Unit> callback);

        void loadInitial(int loadCount, Function2<? super List<Value>, ? super Boolean, Unit> callback);

        void loadBefore(int index, Value anchor, int loadSize, Function2<? super List<Value>, ? super Boolean, Unit> callback);
    }

    /**
     * Anchors on the first held item (null when empty) and always passes index 0 to loadBefore.
     */
    private final void requestPrepend() {
        // When PatchProxy.proxy reports isSupported, the method returns before any of its own
        // work; every method and runnable here except the constructor and the two compute helpers
        // begins with this check.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13512).isSupported) {
            return;
        }
        // Skips while a load is in flight or the end is blocked, so repeated loadAround calls
        // start at most one request per end until a main-thread callback resets the state.
        if (prependLoading != 0) {
            return;
        }
        // Set before posting, so a second call before the background task runs is already
        // rejected.
        prependLoading = 1;
        // Captured on the calling thread; the background task uses this anchor even if items
        // changes before it runs.
        Object object = items.isEmpty() ? null : items.get(0);
        backgroundExecutor
                .execute(new Runnable() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13506)
                                .isSupported) {
                            return;
                        }
                        dataSource.loadBefore(0, (V) object, fetchSize, prependCallbackFn);
                    }
                });
    }

    private final void requestAppend() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13510).isSupported) {
            return;
        }
        if (appendLoading != 0) {
            return;
        }
        appendLoading = 1;
        // The anchor is the last held item and its index; for an empty list the index is -1 and
        // the anchor null.
        int index = items.size() - 1;
        Object object = index >= 0 ? items.get(index) : null;
        backgroundExecutor
                .execute(new Runnable() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13505)
                                .isSupported) {
                            return;
                        }
                        dataSource.loadAfter(index, (V) object, fetchSize, appendCallbackFn);
                    }
                });
    }

    /**
     * Asks the source for pageSize items; it sets no load state and does not clear items.
     */
    public final void dispatchInitial() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13509).isSupported) {
            return;
        }
        backgroundExecutor.execute(new Runnable() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13499).isSupported) {
                    return;
                }
                dataSource.loadInitial(PagedList.this.pageSize, initialCallbackFn);
            }
        });
    }

    /**
     * loadAround passes headIndex 0, so this is countAround minus the position: prefetchDistance 5
     * and position 2 give 3 items wanted before the head, and position 8 gives -3, meaning none.
     */
    private final int computePrependCount(int countAround, int fakeHeadCount, int headIndex) {
        return countAround - (fakeHeadCount - headIndex);
    }

    /**
     * Items wanted past the end to cover position plus countAround: countAround 5, position 16 and
     * size 20 give 16+5+1-20 = 2, while position 10 gives -4.
     */
    private final int computeAppendCount(int countAround, int position, int size) {
        return position + countAround + 1 - size;
    }

    /**
     * Static entry that the main-thread page callbacks use to chain the next prepend.
     */
    public static final void triggerPrepend(PagedList pagedList) {
        if (PatchProxy.proxy(new Object[]{pagedList}, (Object) null, changeQuickRedirect, true, 13508).isSupported) {
            return;
        }
        pagedList.requestPrepend();
    }

    public static final void triggerAppend(PagedList pagedList) {
        if (PatchProxy.proxy(new Object[]{pagedList}, (Object) null, changeQuickRedirect, true, 13507).isSupported) {
            return;
        }
        pagedList.requestAppend();
    }

    public final void loadAround(int itemToFetchIndex) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(itemToFetchIndex)}, this, changeQuickRedirect, false, 13511).isSupported) {
            return;
        }
        int i = prefetchDistance;
        int prependCount = computePrependCount(i, itemToFetchIndex, 0);
        int appendCount = computeAppendCount(i, itemToFetchIndex, items.size());
        // max keeps a larger demand left from an earlier call; a smaller or negative result never
        // lowers it.
        pendingPrepend = Math.max(prependCount, pendingPrepend);
        // Each end is checked on its own, so one call can start both a prepend and an append.
        if (pendingPrepend > 0) {
            requestPrepend();
        }
        pendingAppend = Math.max(appendCount, pendingAppend);
        if (pendingAppend > 0) {
            requestAppend();
        }
    }

    public PagedList(int prefetchDistance, int pageSize, int fetchSize, Executor backgroundExecutor, PagedCallback<V> callback, PagedDataSource<V> dataSource) {
        super();
        this.prefetchDistance = prefetchDistance;
        this.pageSize = pageSize;
        this.fetchSize = fetchSize;
        this.backgroundExecutor = backgroundExecutor;
        this.callback = callback;
        this.dataSource = dataSource;
        Looper looper = Looper.getMainLooper();
        this.mainHandler = new Handler(looper);
        // Every result runnable goes through mainHandler, so items and the PagedCallback are
        // touched on the main looper's thread in posting order.
        this.mainExecutor = new Executor() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void execute(Runnable runnable) {
                if (PatchProxy.proxy(new Object[]{runnable}, this, quickRedirect, false, 13502)
                        .isSupported) {
                    return;
                }
                mainHandler.post(runnable);
            }
        };
        this.items = (List) new ArrayList();
        this.initialCallbackFn = new InitialCallback();
        this.prependCallbackFn = new PrependCallback();
        this.appendCallbackFn = new AppendCallback();
    }
}
