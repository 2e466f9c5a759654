/*
 * Two follow directions. isFollow and isUnfollow each compare identity with one constant, so
 * exactly one of them is true for any value.
 */
package com.ss.android.ugc.core.follow;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

public enum FollowAction {
    FOLLOW,
    UNFOLLOW;
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean isFollow() {
        FollowAction followAction = FOLLOW;
        return this == followAction;
    }

    public boolean isUnfollow() {
        FollowAction followAction = UNFOLLOW;
        return this == followAction;
    }
}
