package com.ss.android.ugc.aweme.userservice;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;

/**
 * The answer to a follow or unfollow: the new relation of the current user to the target user.
 */
public class FollowStatusUser extends BaseResponse {
    @SerializedName("follow_status")
    public int followStatus;
    @SerializedName("follower_status")
    public int followerStatus;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("sec_user_id")
    public String secUid;

    public int getFollowStatus() {
        return followStatus;
    }

    public int getFollowerStatus() {
        return followerStatus;
    }

    public String getUserId() {
        return userId;
    }

    public String getSecUid() {
        return secUid;
    }

    public void setFollowerStatus(int followerStatus) {
        this.followerStatus = followerStatus;
    }

    public void setUid(String uid) {
        this.userId = uid;
    }

    public void setSecUid(String secUid) {
        this.secUid = secUid;
    }

    /**
     * Throws the server's error when the answer carries a non-zero status code.
     */
    public void checkValid() throws ApiCallback {
        if (status_code != 0) {
            throw new ApiCallback(status_code).setErrorMsg(status_msg);
        }
    }
}
