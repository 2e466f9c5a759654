package com.ss.android.ugc.sicily.common.model;

import com.ss.android.ugc.sicily.gateway.sicily.FollowerStatus;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

/**
 * Relation checks on a user as seen by the current user. A null user has no relation.
 */
public final class FollowStatusUtils {

    /**
     * The current user follows the user, alone or mutually.
     */
    public static boolean isFollowing(UserStruct user) {
        return user != null && (user.getFollowStatus() == RelationStatus.FollowingStatus || user.getFollowStatus() == RelationStatus.FollowEachOtherStatus);
    }

    /**
     * The user follows the current user.
     */
    public static boolean isFollower(UserStruct user) {
        return user != null && (user.getFollowStatus() == RelationStatus.FollowEachOtherStatus
                || (user.getFollowerStatus() != null && user.getFollowerStatus() == FollowerStatus.FollowerFollowStatus.getValue()));
    }

    /**
     * The user has asked to follow the current user and the request is not yet answered; an
     * answered request is reset to 0.
     */
    public static boolean isFollowerRequestPending(UserStruct user) {
        return user != null && user.getFollowerRequestStatus() != null && user.getFollowerRequestStatus() != 0;
    }
}
