/*
 * Connects a FriendListModel to a FriendListView. refresh and loadMore forward to the model and
 * then call updateView, while handleSuccess and handleError send results to the view. Every method
 * that touches the view first checks through isAttached that both model and view are set, so
 * nothing is shown while either is null. The model's isLoadingMore flag decides which of each pair
 * of view callbacks runs.
 */
package com.ss.android.ugc.aweme.notification.interactive.presenter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.AsyncRequest;
import com.ss.android.ugc.aweme.friends.model.FriendItem;
import com.ss.android.ugc.aweme.notification.interactive.loader.FriendListModel;
import com.ss.android.ugc.aweme.notification.interactive.ui.FriendListView;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Collection;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class FriendRequestPresenter extends AsyncRequest<FriendListModel, FriendListView> {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * True only when both model and view are non-null; updateView, handleSuccess and handleError
     * depend on it before dereferencing either.
     */
    private final boolean isAttached() {
        return (this.model == null || this.view == null) ? false : true;
    }

    public final void refresh() {
        // Each method first asks PatchProxy; when it reports the call as supported, the body below
        // is skipped entirely.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34607).isSupported) {
            FriendListModel friendListModel = this.model;
            if (friendListModel != null) {
                friendListModel.refresh();
            }
            // updateView runs even when no model is set; it then does nothing because isAttached
            // fails.
            updateView();
        }
    }

    public final void loadMore() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34608).isSupported) {
            FriendListModel friendListModel = this.model;
            if (friendListModel != null) {
                friendListModel.loadMore();
            }
            updateView();
        }
    }

    @Override // com.ss.android.ugc.aweme.common.AsyncRequest
    public void updateView() {
        // Hides the loading indicator only while the model is loading more; in any other state the
        // view is left untouched.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34602).isSupported && isAttached() && this.model.isLoadingMore) {
            this.view.hideLoading();
        }
    }

    @Override // com.ss.android.ugc.aweme.common.AsyncRequest
    public void handleSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34603).isSupported && isAttached()) {
            // isLoadingMore picks the callback: true goes to onUnfollowSuccess and false to
            // onFollowSuccess, and both receive the model's current FriendItem, which may be null.
            if (this.model.isLoadingMore) {
                this.view.onUnfollowSuccess(this.model.data);
            } else {
                this.view.onFollowSuccess(this.model.data);
            }
            FriendItem friendItem = this.model.data;
            if (friendItem != null) {
                Collection<?> userList = friendItem.getUserList();
                if (userList != null) {
                    userList.isEmpty();
                }
            }
        }
    }

    public final void showUsers(List<? extends User> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 34605).isSupported) {
            FriendListModel friendListModel = this.model;
            if (friendListModel != null) {
                // Replaces the model's user list and is ignored when no model is set; the view is
                // not updated here.
                friendListModel.setUserList(list);
            }
        }
    }

    @Override // com.ss.android.ugc.aweme.common.AsyncRequest
    public void handleError(Exception exc) {
        if (!PatchProxy.proxy(new Object[]{exc}, this, quickRedirect, false, 34606).isSupported && isAttached()) {
            if (this.model.isLoadingMore) {
                this.view.onUnfollowError(exc);
            } else {
                this.view.onFollowError(exc);
            }
        }
    }
}
