package com.ss.android.ugc.aweme.im.sdk.detail.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.io.Serializable;

/**
 * Answer to a group invite check: the status fields of BaseResponse and the group's invite info.
 */
public final class GroupVerifyResponse extends BaseResponse implements Serializable {
    @SerializedName("group_info")
    public GroupInfo groupVerifyInfo;

    public final GroupInfo getGroupVerifyInfo() {
        return this.groupVerifyInfo;
    }
}
