/*
 * Sends a follow or unfollow through FollowRepository and blocks the calling thread until the
 * first response arrives. It then copies the status code, message and follow status into a
 * FollowStatusUser, along with the ids passed in.
 */
package com.ss.android.ugc.aweme.userservice;

import com.ss.android.ugc.sicily.gateway.sicily.FollowAction;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.operator.follow.FollowRepository;

import java.util.Collections;

/**
 * Sends a follow (type 1) or unfollow (type 0) for one user and waits for the answer, given as
 * the user's new follow status.
 */
public final class FollowApi {
    private static final FollowRepository repository = new FollowRepository();

    private FollowApi() {
    }

    public static FollowStatusUser follow(String userId, int type, String secUid) {
        // Any type other than the Follow value, not only 0, sends an unfollow.
        SicilyBffBasicClient.CommitFollowUserResponse response = type == FollowAction.Follow.getValue()
                ? repository.follow(userId, Collections.emptyMap()).blockingFirst()
                : repository.unfollow(userId, Collections.emptyMap()).blockingFirst();
        FollowStatusUser result = new FollowStatusUser();
        result.status_code = response.getStatusCode();
        result.status_msg = response.getStatusMsg();
        // A missing follow status becomes 0.
        result.followStatus = response.followStatus != null ? response.followStatus.getValue() : 0;
        result.userId = userId;
        result.secUid = secUid;
        return result;
    }
}
