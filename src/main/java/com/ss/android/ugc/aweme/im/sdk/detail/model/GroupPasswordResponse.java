package com.ss.android.ugc.aweme.im.sdk.detail.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * Response wrapper of the group share password request. The payload under "data" goes into
 * groupPasswordInfo, which is null if the key is absent.
 */
@Metadata
public final class GroupPasswordResponse extends BaseResponse implements Serializable {
    @SerializedName("data")
    public GroupPasswordInfo groupPasswordInfo;

    public final GroupPasswordInfo getGroupPasswordInfo() {
        return this.groupPasswordInfo;
    }
}
