/*
 * Gson-mapped response body that adds to BaseResponse a list of video details, a list of filter
 * entries each with an id and a reason code, a request id and a logging bean.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.List;

public final class AwemeDetailsResponse extends BaseResponse {
    @SerializedName("filter_list")
    public List<AwemeFilter> filterList;
    @SerializedName("rid")
    public String rid;
    @SerializedName("log_pb")
    public LogPbBean logPb;
    @SerializedName("aweme_details")
    public List<? extends Aweme> awemeDetails;
}
