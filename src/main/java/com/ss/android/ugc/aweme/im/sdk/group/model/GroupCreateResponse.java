package com.ss.android.ugc.aweme.im.sdk.group.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;

/**
 * Server answer to a group create/join request: status code and message, plus the members that
 * could not be added.
 */
public class GroupCreateResponse extends BaseResponse {
    @SerializedName("invalid_members")
    public List<IMUser> invalidMembers;

    public final List<IMUser> getInvalidMembers() {
        return this.invalidMembers;
    }

    public final int getStatusCode() {
        return this.status_code;
    }

    public final String getStatusMsg() {
        return this.status_msg;
    }
}
