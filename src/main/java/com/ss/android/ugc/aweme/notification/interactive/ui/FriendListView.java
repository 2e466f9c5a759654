/*
 * Callbacks a friend list screen implements so its caller can show and hide loading and report
 * follow and unfollow success or failure.
 */
package com.ss.android.ugc.aweme.notification.interactive.ui;

import com.ss.android.ugc.aweme.common.BaseView;
import com.ss.android.ugc.aweme.friends.model.FriendItem;

import kotlin.Metadata;

@Metadata
public interface FriendListView extends BaseView {
    void hideLoading();

    void onFollowError(Exception exc);

    void onFollowSuccess(FriendItem friendItem);

    void onUnfollowError(Exception exc);

    void onUnfollowSuccess(FriendItem friendItem);

    void showLoading();
}
