/*
 * Gson model for a share sort response: conversation entries under sort_info_list, plus
 * fetch_time_stamp. Field initializers supply the values for keys missing from the JSON, but
 * sortInfoList has none and stays null.
 */
package com.ss.android.ugc.aweme.im.service.share.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ShareSortInfoResponse {
    @SerializedName("sort_info_list")
    public List<SortInfo> sortInfoList;
    @SerializedName("fetch_time_stamp")
    public Long fetchTimeStamp = 0L;

    @Metadata
    public static final class SortInfo {
        @SerializedName("conv_short_id")
        public String convShortId = "";
        @SerializedName("conv_type")
        public Integer convType = 0;
        @SerializedName("sec_uid")
        public String secUid = "";
    }
}
