/*
 * Maps an IMUser's follow status and follower status to one relation code.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

public final class FollowStatusHelper {
    public static ChangeQuickRedirect quickRedirect;
    public static final FollowStatusHelper INSTANCE = new FollowStatusHelper();

    /**
     * Returns 0 when followStatus is 2, 2 for followStatus 1 with followerStatus 0, 1 for
     * followStatus 0 with followerStatus 1, and otherwise 3; for example, statuses 1 and 1 give 3.
     * The user must be non-null.
     */
    public static final int getFollowRelation(IMUser user) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{user}, null, quickRedirect, true, 28937);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (user.getFollowStatus() == 2) {
            return 0;
        }
        if (user.getFollowStatus() != 1 || user.getFollowerStatus() != 0) {
            return (user.getFollowStatus() == 0 && user.getFollowerStatus() == 1) ? 1 : 3;
        }
        return 2;
    }
}
