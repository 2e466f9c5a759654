package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The follow relation to one user after a follow or unfollow: posted on the event bus so every
 * list showing that user can update. followStatus 0 is not followed, 1 followed, 2 mutual, 4
 * requested.
 */
public class FollowStatus implements Serializable {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("sec_user_id")
    public String secUserId;
    @SerializedName("follow_status")
    public int followStatus;
    public boolean isFollowSuccess;
    public int lastFollowStatus;

    public String getUserId() {
        return this.userId;
    }

    public String getSecUserId() {
        return this.secUserId;
    }

    public int getFollowStatus() {
        return this.followStatus;
    }

    public boolean isFollowSuccess() {
        return this.isFollowSuccess;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setFollowSuccess(boolean followSuccess) {
        this.isFollowSuccess = followSuccess;
    }

    public void setLastFollowStatus(int lastFollowStatus) {
        this.lastFollowStatus = lastFollowStatus;
    }
}
