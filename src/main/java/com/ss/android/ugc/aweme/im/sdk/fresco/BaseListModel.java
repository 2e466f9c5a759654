package com.ss.android.ugc.aweme.im.sdk.fresco;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the IM list view models: holds the shown list of T and whether a refresh or a load-more
 * is in flight. The subclass fetches; results come back through the set*Result methods, each
 * carrying the whole list to show.
 */
public class BaseListModel<T> extends ViewModel {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING_MORE = 2;

    private final VersionedLiveData<List<T>> data = new VersionedLiveData<>();
    private int loadState = IDLE;
    private final LoadStateHolder<T> refreshState = new LoadStateHolder<>(data);
    private final LoadStateHolder<T> loadMoreState = new LoadStateHolder<>(data);
    private final LoadStateHolder<T> loadLatestState = new LoadStateHolder<>(data);

    /** The shown list; its value is a List of T. */
    public VersionedLiveData<List<T>> getData() {
        return data;
    }

    public boolean isLoading() {
        return loadState != IDLE;
    }

    /** The state of the last refresh, for subclasses that load on their own. */
    public LoadStateHolder<T> getRefreshStatus() {
        return refreshState;
    }

    /** The state of the last load-more, for subclasses that load on their own. */
    public LoadStateHolder<T> getLoadMoreStatus() {
        return loadMoreState;
    }

    /** The state of the last load of newer items, for subclasses that load on their own. */
    public LoadStateHolder<T> getLoadLatestStatus() {
        return loadLatestState;
    }

    public void setRefreshLoading() {
        loadState = REFRESHING;
        refreshState.setFinished(true);
    }

    public void setLoadMoreLoading() {
        loadState = LOADING_MORE;
        loadMoreState.setFinished(true);
    }

    public void setRefreshResult(List<T> list, boolean hasMore) {
        loadState = IDLE;
        data.setValue(list != null ? list : new ArrayList<T>());
        refreshState.hasMore = hasMore;
        refreshState.setEmpty(true);
    }

    public void setLoadMoreResult(List<T> list, boolean hasMore) {
        loadState = IDLE;
        data.setValue(list != null ? list : new ArrayList<T>());
        loadMoreState.hasMore = hasMore;
        loadMoreState.setEmpty(true);
    }

    /** A failed load-more keeps the shown list and allows another try. */
    public void setLoadMoreError(Throwable throwable) {
        loadState = IDLE;
        loadMoreState.setError(throwable);
    }

    /** Back to an empty list with nothing in flight. */
    public void reset() {
        loadState = IDLE;
        data.setValue(new ArrayList<T>());
    }

    /** Refresh and load-more states reach the given callbacks while the owner is alive. */
    public void listSubscribe(LifecycleOwner owner, PageLoadCallback<T> refresh, PageLoadCallback<T> loadMore) {
        refreshState.observe(owner, refresh);
        loadMoreState.observe(owner, loadMore);
    }

    /** For lists that never load more: only the refresh states reach the callback. */
    public void listSubscribe(LifecycleOwner owner, PageLoadCallback<T> refresh) {
        refreshState.observe(owner, refresh);
    }

    /** Drops the observers that the owner registered on the list. */
    public void unSubscribeAll(LifecycleOwner owner) {
        data.removeObservers(owner);
        refreshState.removeObservers(owner);
        loadMoreState.removeObservers(owner);
        loadLatestState.removeObservers(owner);
    }
}
