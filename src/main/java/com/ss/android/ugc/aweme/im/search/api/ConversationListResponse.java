/*
 * Gson-mapped server reply on top of the BaseResponse fields, carrying the conversations in the
 * server's own sort order plus a timespan number.
 */
package com.ss.android.ugc.aweme.im.search.api;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ConversationListResponse extends BaseResponse {
    @SerializedName("sorted_conv")
    public List<ConversationInfo> sortedConv;
    @SerializedName("timespan")
    public Integer timespan;
}
