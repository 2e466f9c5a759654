/*
 * Response wrapper that adds the group check payload, read from the JSON data member, to what
 * BaseResponse carries.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class GroupCheckResponse extends BaseResponse implements Serializable {
    /**
     * Null when the response has no data member, so check it before reading.
     */
    @SerializedName("data")
    public GroupCheckData groupCheckInfo;

    public final GroupCheckData getGroupCheckInfo() {
        return this.groupCheckInfo;
    }

    public final void setGroupCheckInfo(GroupCheckData groupCheckData) {
        this.groupCheckInfo = groupCheckData;
    }
}
