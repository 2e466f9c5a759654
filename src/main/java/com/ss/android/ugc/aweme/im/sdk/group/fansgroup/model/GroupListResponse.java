/*
 * Response of fetchOtherGroupList: the listed GroupInfo entries and a showMyGroups integer, which
 * stays null when absent.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class GroupListResponse extends BaseResponse {
    @SerializedName("group_list")
    public List<GroupInfo> groupList;
    @SerializedName("show_my_groups")
    public Integer showMyGroups;
}
