/*
 * Drives a paged notice list. refresh and clearHasMore forward to the NoticeListModel and then
 * call updateView, and handleSuccess and handleError turn the model's response into ListView
 * calls. The model's isLoadingMore flag chooses between the refresh and load-more form of each
 * view call. After every success the response's vcd merge total and toast text also go to the view
 * when it implements NoticeCallback. hasMore and getUnreadCount read straight from the model's
 * current data.
 */
package com.ss.android.ugc.aweme.notification.interactive.presenter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.AsyncRequest;
import com.ss.android.ugc.aweme.common.c.ListView;
import com.ss.android.ugc.aweme.notification.interactive.loader.NoticeListModel;
import com.ss.android.ugc.aweme.notification.view.NoticeCallback;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.FollowNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeResponse;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class NoticeListPresenter extends AsyncRequest<NoticeListModel, ListView<BaseNotice>> {
    public static ChangeQuickRedirect quickRedirect;

    private final boolean isAttached() {
        // True only when both model and view are non-null; updateView, handleSuccess and
        // handleError skip their work otherwise.
        return (this.model == null || this.view == null) ? false : true;
    }

    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34601).isSupported) {
            return;
        }
        // The model's refresh runs first, so updateView reads isLoadingMore after it has run.
        NoticeListModel noticeListModel = this.model;
        if (noticeListModel != null) {
            noticeListModel.refresh();
        }
        updateView();
    }

    public final int getUnreadCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34595);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.model.unseenCount;
    }

    private final void showVcdToast() {
        // Only views that implement NoticeCallback get the toast data; any other view is skipped
        // without error.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34597).isSupported && (this.view instanceof NoticeCallback)) {
            if (this.model.data != null) {
                NoticeCallback noticeCallback = (NoticeCallback) this.view;
                // Both values are passed whenever data exists, whatever they hold, so deciding
                // whether to show a toast is left to the callback.
                noticeCallback.onFailure(this.model.data.vcdMergeTotal, this.model.data.vcdToastText);
            }
        }
    }

    @Override // com.ss.android.ugc.aweme.common.AsyncRequest
    public void updateView() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34594).isSupported && isAttached()) {
            // true shows the load-more indicator, false the refreshing one.
            if (this.model.isLoadingMore) {
                this.view.showLoadingMore();
            } else {
                this.view.showRefreshing();
            }
        }
    }

    public final boolean hasMore() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34599);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue()
                : (this.model != null && this.model.data != null && this.model.data.isHasMore());
    }

    public final void clearHasMore() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34600).isSupported) {
            NoticeListModel noticeListModel = this.model;
            if (noticeListModel != null) {
                // refresh runs before the flag is cleared, so hasMore reads false for the data
                // present afterwards; updateView then reflects the loading state refresh left.
                noticeListModel.refresh();
            }
            if (this.model != null && this.model.data != null) {
                this.model.data.setHasMore(false);
            }
            updateView();
        }
    }

    @Override // com.ss.android.ugc.aweme.common.AsyncRequest
    public void handleSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34596).isSupported && isAttached()) {
            // The toast data is forwarded on every successful response, before the list itself is
            // updated.
            showVcdToast();
            if (this.model.isLoadingMore) {
                List<BaseNotice> items = this.model.data.getItems();
                // More pages are only reported when this page brought items
                boolean hasMore = false;
                // Example: a page whose isHasMore is true but whose item list is empty is shown
                // with hasMore false.
                if (this.model.data.isHasMore()) {
                    List<BaseNotice> loadedItems = this.model.data.getItems();
                    if (loadedItems != null && !loadedItems.isEmpty()) {
                        hasMore = true;
                    }
                }
                this.view.showLoadMoreData(items, hasMore);
            } else {
                List<BaseNotice> items2 = this.model.data.getItems();
                // A refresh with a null or empty item list shows the empty state instead of an
                // empty list.
                if (items2 == null || items2.isEmpty()) {
                    this.view.showEmpty();
                } else {
                    List<BaseNotice> items3 = this.model.data.getItems();
                    // On refresh isHasMore is passed unchanged, without the non-empty check used
                    // for load-more.
                    this.view.showRefreshData(items3, this.model.data.isHasMore());
                }
            }
            if (this.model != null && this.model.data != null
                    && this.model.data.getItems() != null
                    && !this.model.data.getItems().isEmpty()) {
                // Collects the users of the follow notices
                Iterable<BaseNotice> items4 = this.model.data.getItems();
                Collection<User> arrayList = new ArrayList<>();
                for (BaseNotice baseNotice : items4) {
                    if (baseNotice != null) {
                        FollowNotice followNotice = baseNotice.getFollowNotice();
                        if (followNotice != null) {
                            User user = followNotice.getUser();
                            if (user != null) {
                                arrayList.add(user);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override // com.ss.android.ugc.aweme.common.AsyncRequest
    public void handleError(Exception exc) {
        if (!PatchProxy.proxy(new Object[]{exc}, this, quickRedirect, false, 34598).isSupported && isAttached()) {
            // Uses the same flag as updateView: a failed page load calls showLoadMoreError and a
            // failed refresh calls showRefreshError.
            if (this.model.isLoadingMore) {
                this.view.showLoadMoreError(exc);
            } else {
                this.view.showRefreshError(exc);
            }
        }
    }
}
