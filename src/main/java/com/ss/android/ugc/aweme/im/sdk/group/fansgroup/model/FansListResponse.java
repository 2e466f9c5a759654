/*
 * Response of fetchFansList: the fans to invite, plus an invite count that stays 0 when the key is
 * absent.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class FansListResponse extends BaseResponse {
    @SerializedName("fans_list")
    public List<FansUser> fansList;
    @SerializedName("invite_num_left")
    public Integer inviteNumLeft = 0;
}
