package com.ss.android.ugc.core.follow;

import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;

/**
 * Passed to FollowService.action by the button to receive status and uid results.
 */
public interface FollowStatusListener {
    void onStatus(RelationStatus relationStatus);

    void onUid(String str);
}
