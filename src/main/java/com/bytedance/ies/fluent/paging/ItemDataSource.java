/*
 * Serves a paged list to the androidx Paging library from a MutableCache shared with keyProvider,
 * fetching pages through pagingApi and passing each response's items through the interceptor chain
 * before storing them. The initial load either hands back the cached items with keys from
 * keyProvider, or fetches synchronously and commits the result to the cache. Before and after
 * loads go through a per-direction SubjectHolder, so a request already running is joined rather
 * than repeated. Each outcome is reported to stateHolder, and a failed load leaves a retry action
 * in retrier. Subscriptions to cache edits and refresh requests live in disposables, which are
 * cleared on invalidation.
 */
package com.bytedance.ies.fluent.paging;

import androidx.paging.PageKeyedDataSource;

import com.bytedance.ies.fluent.ListStateHolder;
import com.bytedance.ies.fluent.cache.Editor;
import com.bytedance.ies.fluent.cache.MutableCache;
import com.bytedance.ies.fluent.b.Interceptor;
import com.bytedance.ies.fluent.b.RealChain;
import com.bytedance.ies.fluent.c.LoadType;
import com.bytedance.ies.fluent.c.Loader2;
import com.bytedance.ies.fluent.status.BaseStatus;
import com.bytedance.ies.fluent.status.EmptyStatus;
import com.bytedance.ies.fluent.status.RequestState;
import com.bytedance.ies.fluent.status.StatusFactory;
import com.bytedance.ies.fluent.status.ValueStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ItemDataSource<RequestParam, Item, Response> extends PageKeyedDataSource<RequestParam, Item> {
    /**
     * Builds request params from a LoadType and a response (null for the first page), performs
     * fetches and maps responses to items.
     */
    public final Loader2<Item, Response, RequestParam> pagingApi;
    /**
     * Passed to every RealChain; only read here.
     */
    public final List<Interceptor<Item, Response>> interceptors;
    /**
     * Its state, moreResult and beforeResult choose the loadInitial path; every status this source
     * produces is reported to it.
     */
    public final ListStateHolder<RequestParam> stateHolder;
    /**
     * Supplies the shared cache, the stored before/after params, a SubjectHolder per direction and
     * per-direction page counts.
     */
    public final PagingLoader<RequestParam, Item, Response> keyProvider;
    /**
     * Holds one retry action per LoadType: setRequest on failure, clearRequest on success.
     */
    public RequestTracker<RequestParam, Item> retrier;
    /**
     * Cleared by onInvalidated, so an invalidated source stops reacting to cache edits, refresh
     * requests and pending range responses.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Taken from keyProvider.cache, so edits here are visible to keyProvider and to any other
     * source built on it.
     */
    public final MutableCache<Item> itemStore;
    /**
     * Separate locks let a before load and an after load run at the same time, while two loads in
     * the same direction are serialized.
     */
    public final Object beforeLock = new Object();
    public final Object afterLock = new Object();

    public ItemDataSource(Loader2<Item, Response, RequestParam> pagingApi, List<? extends Interceptor<Item, Response>> interceptors, ListStateHolder<RequestParam> stateHolder, PagingLoader<RequestParam, Item, Response> keyProvider, RequestTracker<RequestParam, Item> retrier) {
        this.pagingApi = pagingApi;
        this.interceptors = (List<Interceptor<Item, Response>>) (List) interceptors;
        this.stateHolder = stateHolder;
        this.keyProvider = keyProvider;
        this.retrier = retrier;
        this.itemStore = keyProvider.cache;
        // The subscriptions are made in the constructor, so they exist before Paging calls any
        // load method.
        addDisposable(retrier.subscribeRefresh());
        bindPageEvents();
        bindRefreshEvents();
        // A new source replaces this one after invalidation, so its subscriptions must stop here.
        addInvalidatedCallback(() -> onInvalidated(this));
    }

    public static final void onInvalidated(ItemDataSource dataSource) {
        dataSource.disposables.clear();
    }

    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<RequestParam> params, PageKeyedDataSource.LoadInitialCallback<RequestParam, Item> callback) {
        // Load from the network unless cached items exist and both directions are already exhausted.
        if (this.itemStore.size() <= 0 && (this.itemStore.getKey() == null || !(this.stateHolder.moreResult instanceof EmptyStatus) || !(this.stateHolder.beforeResult instanceof EmptyStatus)) || this.stateHolder.state == RequestState.LOADING) {
            // True when the store is empty but already has a key and no refresh is running; one of
            // the two directions must then still be open to reach this path.
            boolean cacheCleared = this.itemStore.size() == 0 && this.itemStore.getKey() != null && this.stateHolder.state != RequestState.LOADING;
            // LOADING gives REFRESH, as does cacheCleared; otherwise INIT. Example: state SUCCESS
            // with an empty store and no key gives INIT.
            LoadType loadType = (this.stateHolder.state != RequestState.LOADING && !cacheCleared) ? LoadType.INIT : LoadType.REFRESH;
            // A null response asks pagingApi for the first-page param.
            RequestParam requestParam = this.pagingApi.createParam(loadType, null);
            this.stateHolder.requestByType(loadType, requestParam);
            try {
                // The fetch runs synchronously on the thread Paging called loadInitial on.
                Response response = this.pagingApi.fetch(loadType, requestParam);
                List<Item> fetchItems = fetchItems(loadType, response);
                // A null result from the interceptor chain is treated as an empty page.
                if (fetchItems == null) {
                    fetchItems = new ArrayList<>();
                }
                // The edit is tagged with new ValueStatus(this), which onPageEvent compares
                // against this source so it does not invalidate itself over its own edit.
                Editor.EditorDefaults.commitWithDefaults(this.itemStore.edit(new ValueStatus(this)).removeAll(fetchItems), null, 1, null);
                // A null param from either call means no further page in that direction, which is
                // reported as empty below.
                RequestParam beforeParam = this.pagingApi.createParam(LoadType.LOAD_BEFORE, response);
                RequestParam afterParam = this.pagingApi.createParam(LoadType.LOAD_MORE, response);
                callback.onResult(fetchItems, beforeParam, afterParam);
                // keyProvider stores the response and both params; the cache path hands them back
                // through getRequestParam and getNextParam.
                this.keyProvider.cacheExtra(response, beforeParam, afterParam);
                // An empty page is reported with emptyFor(type, true), distinct from the
                // emptyFor(type, false) used below for an exhausted direction.
                dispatchResult(fetchItems, loadType, requestParam);
                this.stateHolder.setState(RequestState.SUCCESS);
                // Drops any retry left by an earlier failed attempt of the same type.
                this.retrier.clearRequest(loadType);
                if (beforeParam == null) {
                    this.stateHolder.requestByResult(StatusFactory.emptyFor(LoadType.LOAD_BEFORE, false), requestParam);
                }
                if (afterParam == null) {
                    this.stateHolder.requestByResult(StatusFactory.emptyFor(LoadType.LOAD_MORE, false), requestParam);
                }
            } catch (Exception exc) {
                if (cacheCleared) {
                    // With a cleared cache the callback still gets a result: an empty list with no
                    // keys in either direction.
                    callback.onResult(CollectionsKt.emptyList(), null, null);
                }
                this.stateHolder.requestByResult(StatusFactory.errorFor(loadType, exc), requestParam);
                // When stateHolder.empty is set and the cache still has items, those items are
                // served with the stored keys, the state ends as SUCCESS and no retry is
                // registered.
                if (this.stateHolder.empty && this.itemStore.size() > 0) {
                    callback.onResult(CollectionsKt.toMutableList((Collection) this.itemStore.getAll()), this.keyProvider.getRequestParam(), this.keyProvider.getNextParam());
                    this.stateHolder.setState(RequestState.SUCCESS);
                    return;
                }
                this.stateHolder.setState(RequestState.FAILED);
                // The retry captures this params and callback; see retryInitial for the
                // cacheCleared case.
                this.retrier.setRequest(loadType, () -> retryInitial(cacheCleared, this, params, callback));
            }
            return;
        }
        // Cache path: no network call. Example: five cached items while state is SUCCESS are
        // handed to Paging with the stored before/after params.
        RequestParam beforeParam = this.keyProvider.getRequestParam();
        RequestParam afterParam = this.keyProvider.getNextParam();
        List list = CollectionsKt.toMutableList((Collection) this.itemStore.getAll());
        callback.onResult(list, beforeParam, afterParam);
        // stateHolder derives its statuses from the replayed list and keys.
        this.stateHolder.checkLoadState(list, beforeParam, afterParam);
        // A pending refresh retry is dropped once the cache has been served.
        this.retrier.clearRequest(LoadType.REFRESH);
    }

    /**
     * When cacheCleared, the catch block has already given the callback an empty result, so the
     * retry invalidates to get a fresh loadInitial instead of reusing that callback.
     */
    public static final void retryInitial(boolean cacheCleared, ItemDataSource dataSource, PageKeyedDataSource.LoadInitialParams params, PageKeyedDataSource.LoadInitialCallback callback) {
        if (cacheCleared) {
            dataSource.invalidate();
        } else {
            dataSource.loadInitial(params, callback);
        }
    }

    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<RequestParam> params, PageKeyedDataSource.LoadCallback<RequestParam, Item> callback) {
        // Holds beforeLock for the whole range load, including the synchronous fetch when this
        // caller starts it.
        synchronized (this.beforeLock) {
            loadRange(LoadType.LOAD_BEFORE, params, callback);
        }
    }

    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams<RequestParam> params, PageKeyedDataSource.LoadCallback<RequestParam, Item> callback) {
        synchronized (this.afterLock) {
            loadRange(LoadType.LOAD_MORE, params, callback);
        }
    }

    /**
     * Maps the response to items, then runs them through the interceptors from index 0 with the
     * flag false; the result may be null.
     */
    private final List<Item> fetchItems(LoadType type, Response response) {
        List<Item> items = this.pagingApi.toItems(response);
        return new RealChain<>(0, items, type, response, this.interceptors, false).proceed(items);
    }

    /**
     * params.key is the param handed to Paging by the previous onResult for this direction.
     */
    private final void loadRange(LoadType type, PageKeyedDataSource.LoadParams<RequestParam> params, PageKeyedDataSource.LoadCallback<RequestParam, Item> callback) {
        RequestParam requestParam = params.key;
        this.stateHolder.requestByType(type, requestParam);
        // keyProvider gives a separate SubjectHolder per direction, shared by concurrent or
        // repeated requests.
        SubjectHolder<Response> subject = this.keyProvider.getLoader(type);
        try {
            boolean started = subject.renewSubjectIfNeeded();
            // Subscribes before any emission and keeps the subscription in disposables, so
            // invalidation drops callbacks still waiting on this direction.
            addDisposable(subject.subscribe(response -> onRangeLoaded(this, type, requestParam, callback, response), throwable -> onRangeError(this, subject, type, requestParam, params, callback, throwable)));
            // Only the caller that started the request performs the load and emits the response.
            if (started) {
                subject.withSubject(emitter -> {
                    // The fetched response goes to every subscriber of the subject, each ending in
                    // onRangeLoaded.
                    emitter.onNext(this.pagingApi.fetch(type, requestParam));
                    return Unit.INSTANCE;
                });
            }
        } catch (Exception exception) {
            // Exceptions thrown synchronously while renewing, subscribing or fetching are handled
            // like an error delivered by the subject.
            handleLoadError(subject, type, exception, requestParam, params, callback);
        }
    }

    /**
     * Runs once for each subscriber that receives the response, adding the page to the cache and
     * handing it to Paging.
     */
    public static final void onRangeLoaded(ItemDataSource dataSource, LoadType type, Object requestParam, PageKeyedDataSource.LoadCallback callback, Object response) {
        List fetchItems = dataSource.fetchItems(type, response);
        int insertIndex;
        switch (type) {
            case LOAD_BEFORE:
                // Before-pages go to the head of the cache; every other type passes -1 to
                // insertAll.
                insertIndex = 0;
                break;
            default:
                insertIndex = -1;
                break;
        }
        Object filler;
        boolean usedFiller;
        // An empty page may be replaced by a single filler item, up to the loader's limit.
        if ((fetchItems == null || fetchItems.isEmpty()) && dataSource.keyProvider.getPageCount(type) < dataSource.pagingApi.getPageSize() && (filler = dataSource.pagingApi.fetchItem(type, requestParam)) != null) {
            fetchItems = CollectionsKt.arrayListOf(filler);
            usedFiller = true;
        } else {
            usedFiller = false;
        }
        if (fetchItems == null) {
            fetchItems = new ArrayList<>();
        }
        // Tagged with this source like the initial commit, so onPageEvent ignores it.
        Editor.EditorDefaults.commitWithDefaults(dataSource.itemStore.edit(new ValueStatus(dataSource)).insertAll(insertIndex, fetchItems), null, 1, null);
        // The param for the next page in the same direction; null ends that direction.
        Object nextParam = dataSource.pagingApi.createParam(type, response);
        callback.onResult(fetchItems, nextParam);
        dataSource.dispatchResult(fetchItems, type, requestParam);
        // Reporting usedFiller lets keyProvider keep the page count that is checked against
        // the loader's page size.
        dataSource.keyProvider.updateExtra(response, nextParam, type, usedFiller);
        // Success drops any retry registered for this direction.
        dataSource.retrier.clearRequest(type);
        if (nextParam == null) {
            dataSource.stateHolder.requestByResult(StatusFactory.emptyFor(type, false), requestParam);
        }
    }

    private final void handleLoadError(SubjectHolder<Response> subject, LoadType type, Throwable exception, RequestParam requestParam, PageKeyedDataSource.LoadParams<RequestParam> params, PageKeyedDataSource.LoadCallback<RequestParam, Item> callback) {
        // Disposes the direction's subject before recording the error.
        subject.dispose();
        this.stateHolder.requestByResult(StatusFactory.errorFor(type, exception), requestParam);
        // The retry reruns loadRange with the same params and callback, so the same key is
        // requested again.
        this.retrier.setRequest(type, () -> retryRange(this, type, params, callback));
    }

    /**
     * Error path of the subject subscription in loadRange.
     */
    public static final void onRangeError(ItemDataSource dataSource, SubjectHolder subject, LoadType type, Object requestParam, PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback, Throwable exception) {
        dataSource.handleLoadError(subject, type, exception, requestParam, params, callback);
    }

    public static final void retryRange(ItemDataSource dataSource, LoadType type, PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
        dataSource.loadRange(type, params, callback);
    }

    /**
     * Reports an empty page as emptyFor(type, true) and any non-empty page as successFor(type).
     */
    private final void dispatchResult(List<? extends Item> list, LoadType type, RequestParam requestparam) {
        if (list.isEmpty()) {
            this.stateHolder.requestByResult(StatusFactory.emptyFor(type, true), requestparam);
        } else {
            this.stateHolder.requestByResult(StatusFactory.successFor(type), requestparam);
        }
    }

    private final void bindPageEvents() {
        // Errors go to onPageEventError, which drops them.
        addDisposable(this.itemStore.observeKey(null).subscribe(event -> onPageEvent(this, event), throwable -> onPageEventError(this, throwable)));
    }

    // Events coming from another source invalidate this one.
    public static final void onPageEvent(ItemDataSource dataSource, BaseStatus baseStatus) {
        if (baseStatus.value != dataSource) {
            // The event's dirty flag becomes stateHolder.initialized before the source is
            // invalidated.
            dataSource.stateHolder.initialized = baseStatus.dirty;
            dataSource.invalidate();
        }
    }

    /**
     * Supplying an error consumer, even an empty one, keeps RxJava from raising
     * OnErrorNotImplementedException; the error is dropped.
     */
    public static final void onPageEventError(ItemDataSource dataSource, Throwable exception) {
    }

    public static final void onRefreshEvent(ItemDataSource dataSource, Boolean refresh) {
        // Requests that arrive while a load is marked LOADING are ignored, so repeated refresh
        // requests collapse into one.
        if (dataSource.stateHolder.state != RequestState.LOADING) {
            // Because state is LOADING, the next loadInitial takes the network path with
            // LoadType.REFRESH whatever the cache holds.
            dataSource.stateHolder.setState(RequestState.LOADING);
            dataSource.stateHolder.initialized = false;
            if (refresh) {
                // true invalidates at once; false lets keyProvider.load run first and invalidates
                // from its completion callback.
                dataSource.invalidate();
            } else {
                dataSource.keyProvider.load(dataSource, () -> {
                    dataSource.invalidate();
                    return Unit.INSTANCE;
                });
            }
        }
    }

    private final void bindRefreshEvents() {
        // The empty subject emits a Boolean that picks the refresh path in onRefreshEvent.
        addDisposable(this.stateHolder.getEmptySubject().subscribe(refresh -> onRefreshEvent(this, refresh), throwable -> onRefreshEventError(this, throwable)));
    }

    public static final void onRefreshEventError(ItemDataSource dataSource, Throwable exception) {
    }

    private final void addDisposable(Disposable disposable) {
        this.disposables.add(disposable);
    }
}
