/*
 * Gson response body with per-user active times under "data" and per-conversation status under
 * "conv_data", added to the BaseResponse fields.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ActiveUsersResponse extends BaseResponse {

    @SerializedName("data")
    public List<ActiveUserInfo> users;

    @SerializedName("conv_data")
    public List<ConvActiveStatus> convData;

}
