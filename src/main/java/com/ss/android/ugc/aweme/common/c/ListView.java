package com.ss.android.ugc.aweme.common.c;

import com.ss.android.ugc.aweme.common.BaseView;

import java.util.List;

/**
 * ListViewBinder calls these by presenter mode: 1 for refresh, 4 for load-more and 2 for page. The
 * hasMore flags can be false while the presenter is still refreshing.
 */
public interface ListView<T> extends BaseView {

    /**
     * called when the first load fails
     */
    void showRefreshError(Exception e);

    /**
     * called when the first load succeeds with data
     */
    void showRefreshData(List<T> items, boolean hasMore);

    /**
     * called when loading more fails
     */
    void showLoadMoreError(Exception e);

    /**
     * called when loading more succeeds
     */
    void showLoadMoreData(List<T> items, boolean hasMore);

    /**
     * called when the first load starts
     */
    void showRefreshing();

    /**
     * called when a page load fails
     */
    void showPageError(Exception e);

    /**
     * called when a page load succeeds
     */
    void showPageData(List<T> items, boolean hasMore);

    /**
     * called when nothing got
     */
    void showEmpty();

    /**
     * called when loading more starts
     */
    void showLoadingMore();

    /**
     * called when a page load starts
     */
    void showLoadingFooter();
}
