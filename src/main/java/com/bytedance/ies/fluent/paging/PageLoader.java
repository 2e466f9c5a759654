/*
 * Loads further items for single list items: each item emitted by stateHolder's add subject is
 * loaded on an io thread, its result passed through the interceptor chain and inserted after that
 * item on the main thread. keyCache keeps the next request param per item, so repeated loads
 * continue from the last response. stateHolder.counts tracks how many items were inserted after
 * each parent, and replacements maps each inserted item back to its parent; both are cleaned up if
 * the parent is gone when insertion runs. Each load reports its status through
 * stateHolder.putResult, and failures register a retry with retrier.
 */
package com.bytedance.ies.fluent.paging;

import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.SelectionListState;
import com.bytedance.ies.fluent.cache.Editor;
import com.bytedance.ies.fluent.cache.MutableCache;
import com.bytedance.ies.fluent.b.Interceptor;
import com.bytedance.ies.fluent.b.RealChain;
import com.bytedance.ies.fluent.c.LoadType;
import com.bytedance.ies.fluent.c.Mapper;
import com.bytedance.ies.fluent.status.EmptyStatus;
import com.bytedance.ies.fluent.status.ErrorStatus;
import com.bytedance.ies.fluent.status.RequestStatus;
import com.bytedance.ies.fluent.status.StatusFactory;
import com.bytedance.ies.fluent.status.StatusType;
import com.bytedance.ies.fluent.status.SuccessStatus;
import com.bytedance.ies.fluent.status.ValueStatus;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PageLoader<Item, Response, RequestParam> {
    /**
     * The list's delegate cache, located by indexOf and edited through insertAll.
     */
    public final MutableCache<Item> itemStore;

    public final Mapper<Item, Response, RequestParam> pagingApi;

    public final List<Interceptor<Item, Response>> interceptors;

    /**
     * Synchronized map from item to its next request param; loadItem also locks it so the
     * containsKey/get/put sequence is atomic.
     */
    public final Map<Item, RequestParam> keyCache = Collections.synchronizedMap(new LinkedHashMap<>());

    public final RequestTracker<RequestParam, Item> retrier;

    public final SelectionListState<Item, RequestParam> stateHolder;

    /**
     * Each item emitted by the add subject is loaded on an io thread.
     */
    private final Disposable subscribeUpdates() {
        return stateHolder.getAddSubject().subscribe(item -> scheduleLoad(this, item), throwable -> onUpdateError(this, throwable));
    }

    public static final StatusType statusOf(RequestStatus<?> event) {
        return event.statusType;
    }

    /**
     * Runs on an io thread via scheduleLoad, or from a retry.
     */
    private final void loadItem(Item it) {
        List list;
        RequestParam requestparam = null;
        try {
            synchronized (this.keyCache) {
                if (this.keyCache.containsKey(it)) {
                    requestparam = this.keyCache.get(it);
                } else {
                    // First load for an item: the param is built with a null response and
                    // remembered for later loads.
                    requestparam = this.pagingApi.createParam(it, null);
                    this.keyCache.put(it, requestparam);
                }
            }
            this.stateHolder.putResult(it, StatusFactory.getLoadMoreLoading(), requestparam);
            Response response = this.pagingApi.createResponse(it, requestparam);
            List<Item> items = this.pagingApi.toItems(response);
            // The flag is true here, while ItemDataSource passes false.
            RealChain realChain = new RealChain<>(0, items, LoadType.LOAD_MORE, response, this.interceptors, true);
            int index = this.itemStore.indexOf(it);
            // An item no longer in the store is still fetched, but its result is dropped and list
            // stays null.
            if (index >= 0) {
                list = realChain.proceed(items);
                // Locking the loader keeps the read of counts and its update together. Example: a
                // parent with 3 inserted items and a new page of 2 inserts at parent index + 4 and
                // sets counts to 5.
                synchronized (this) {
                    Integer num = this.stateHolder.counts.get(it);
                    int intValue = num == null ? 0 : num;
                    if (list != null) {
                        // The store is modified on the main thread; children go after those already inserted.
                        AndroidSchedulers.mainThread().scheduleDirect(() -> insertLoadedItems(this, it, intValue, list));
                        // Maps each new item back to its parent, the same entries
                        // insertLoadedItems removes if the parent is gone.
                        for (Object obj : list) {
                            this.stateHolder.replacements.put((Item) obj, it);
                        }
                        this.stateHolder.counts.put(it, intValue + list.size());
                    }
                }
            } else {
                list = null;
            }
            RequestParam nextParam = this.pagingApi.createParam(it, response);
            // Replaces the param just used, so the next load for this item requests the following
            // page.
            this.keyCache.put(it, nextParam);
            boolean noItems = list == null || list.isEmpty();
            // Items without a next param give LoadMoreNotEmpty, a next param gives
            // LoadMoreSuccess, and no items with no next param give LoadMoreRealEmpty.
            if (!noItems || nextParam != null) {
                if (nextParam == null) {
                    this.stateHolder.putResult(it, StatusFactory.getLoadMoreNotEmpty(), requestparam);
                } else {
                    this.stateHolder.putResult(it, StatusFactory.getLoadMoreSuccess(), requestparam);
                }
            } else {
                this.stateHolder.putResult(it, StatusFactory.getLoadMoreRealEmpty(), requestparam);
            }
        } catch (Exception exception) {
            // The retry is keyed by the item and reruns loadItem with whatever param keyCache then
            // holds.
            this.retrier.trackRequest(it, () -> retryItem(this, it));
            this.stateHolder.putResult(it, new ErrorStatus(LoadType.LOAD_MORE, exception), requestparam);
        }
    }

    public static final void retryItem(PageLoader loader, Object item) {
        loader.loadItem(item);
    }

    public static final void loadOnWorker(PageLoader loader, Object item) {
        loader.loadItem(item);
    }

    public static final void scheduleLoad(PageLoader loader, Object item) {
        // Moves the synchronous createResponse call off the caller's thread.
        Schedulers.io().scheduleDirect(() -> loadOnWorker(loader, item));
    }

    // A refresh that succeeded or came back empty drops the remembered request params.
    public static final void onStatus(PageLoader loader, StatusType statusType) {
        if ((statusType instanceof SuccessStatus || statusType instanceof EmptyStatus) && statusType.getRequestType() == LoadType.REFRESH) {
            // Later loads for each item then start again from createParam(item, null).
            loader.keyCache.clear();
        }
    }

    public static final void insertLoadedItems(PageLoader loader, Object item, int offset, List list) {
        // The index is looked up again on the main thread because the store may have changed since
        // the worker checked it.
        int index = loader.itemStore.indexOf(item);
        if (index == -1) {
            loader.stateHolder.counts.remove(item);
            // Iterates over a copy of replacements, so entries can be removed during the loop.
            for (Iterator iterator = MapsKt.toList(loader.stateHolder.replacements).iterator(); iterator.hasNext();) {
                Pair pair = (Pair) iterator.next();
                if (Intrinsics.areEqual(pair.getSecond(), item)) {
                    loader.stateHolder.replacements.remove(pair.getFirst());
                }
            }
            return;
        }
        // Example: parent at index 4 with offset 2 inserts the new items from index 7, after those
        // already placed.
        Editor.EditorDefaults.commitWithDefaults(loader.itemStore.edit(new ValueStatus(loader)).insertAll(index + 1 + offset, list), null, 1, null);
    }

    public PageLoader(Mapper<Item, Response, RequestParam> pagingApi, List<? extends Interceptor<Item, Response>> interceptors, SelectionListState<Item, RequestParam> stateHolder, RequestTracker<RequestParam, Item> retrier, FluentList<Item, Response, RequestParam> fluentList) {
        this.pagingApi = pagingApi;
        this.interceptors = (List<Interceptor<Item, Response>>) (List) interceptors;
        this.stateHolder = stateHolder;
        this.retrier = retrier;
        // The cache edited here is the FluentList's delegate.
        this.itemStore = fluentList.delegate;
        retrier.subscribeRemovals();
        subscribeUpdates();
        // Every request status is reduced to its StatusType and checked by onStatus for a finished
        // refresh.
        this.stateHolder.getRequestSubject().map(event -> statusOf(event)).subscribe(status -> onStatus(this, status), throwable -> onStatusError(this, throwable));
    }

    /**
     * Errors from the add subject are dropped; the empty consumer only keeps RxJava from raising
     * OnErrorNotImplementedException.
     */
    public static final void onUpdateError(PageLoader loader, Throwable exception) {
    }

    public static final void onStatusError(PageLoader loader, Throwable exception) {
    }
}
