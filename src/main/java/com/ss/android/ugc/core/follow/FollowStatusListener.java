package com.ss.android.ugc.core.follow;

import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;

/**
 * Passed to FollowService.action by the button to receive the new status on success or the error message on failure.
 */
public interface FollowStatusListener {
    void onSuccess(RelationStatus relationStatus);

    void onFailed(String str);
}
