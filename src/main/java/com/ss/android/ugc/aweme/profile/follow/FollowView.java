/*
 * Receives the outcome of a follow request: the server's user status on success, or the exception
 * on failure.
 */
package com.ss.android.ugc.aweme.profile.follow;

import com.ss.android.ugc.aweme.common.BaseView;
import com.ss.android.ugc.aweme.userservice.FollowStatusUser;

public interface FollowView extends BaseView {
    void onFollowFailed(Exception exc);

    void onFollowSuccess(FollowStatusUser followStatusUser);
}
