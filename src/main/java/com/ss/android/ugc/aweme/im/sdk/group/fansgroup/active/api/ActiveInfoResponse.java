/*
 * Gson-mapped response of the member lookup endpoint: a list of activity records, each of which
 * ActiveInfo.Companion.create can turn into a cached row.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.api;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ActiveInfoResponse extends BaseResponse {
    @SerializedName("active_info_list")
    public List<MemberActiveInfo> activeInfoList;
}
