/*
 * Gson-mapped page of member activity records for a group, as returned by the paged scan endpoint,
 * which may also carry the same tag and inactivity configuration lists as ActiveConfigResponse.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.api;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ActiveInfoPageResponse extends BaseResponse {
    /**
     * Kept as a boxed Integer, so it stays null when the field is absent from the JSON.
     */
    @SerializedName("has_more")
    public Integer hasMore;

    @SerializedName("next_cursor")
    public Long nextCursor;

    @SerializedName("active_info_list")
    public List<MemberActiveInfo> activeInfoList;

    @SerializedName("active_tag_conf")
    public List<ActiveTagConf> activeTagConf;

    @SerializedName("inactive_threshold_conf")
    public List<InactiveThreshold> inactiveThresholdConf;
}
