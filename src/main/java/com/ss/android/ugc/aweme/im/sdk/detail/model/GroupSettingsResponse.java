package com.ss.android.ugc.aweme.im.sdk.detail.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * Group settings of the words endpoint: the member-limit choices and the admin limit.
 */
public final class GroupSettingsResponse extends BaseResponse {
    @SerializedName("member_limit_config")
    public MemberLimitConfig memberLimitConfig;
    @SerializedName("admin_limit")
    public Integer adminLimit;

    @Override
    public String toString() {
        return "GroupSettingsResponse(memberLimitConfig=" + memberLimitConfig + ", adminLimit=" + adminLimit + ")";
    }
}
