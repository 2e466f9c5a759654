/*
 * Gson fills this BaseResponse subclass from keys such as group_list, has_more and next_cursor,
 * carrying a FansGroup list together with a banner, create info and introduce detail. Every field
 * is a reference type, so a key absent from the JSON leaves it null.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class FansGroupListResponse extends BaseResponse {
    @SerializedName("banner")
    public GroupBanner banner;
    @SerializedName("group_create_info")
    public CreateGroupInfo groupCreateInfo;
    @SerializedName("group_list")
    public List<FansGroup> groupList;
    @SerializedName("has_fans_group")
    public Boolean hasFansGroup;
    @SerializedName("has_more")
    public Boolean hasMore;
    @SerializedName("introduce")
    public GroupDetail introduce;
    @SerializedName("next_cursor")
    public Long nextCursor;
    @SerializedName("show_count_limit")
    public Integer showCountLimit;
}
