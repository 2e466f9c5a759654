package com.ss.android.ugc.aweme.im.sdk.group.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import kotlin.Metadata;

/**
 * Answer to a group number request: the number generated for the group under group_id.
 */
@Metadata
public final class GroupIdResult extends BaseResponse {
    @SerializedName("group_id")
    public long groupId;
}
