/*
 * Extends BaseResponse with a log_pb bean and a notice_lists list of NoticeListStruct entries,
 * each carrying its own group number.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import kotlin.Metadata;

import java.util.List;

@Metadata
public final class NoticeListResponse extends BaseResponse {

    @SerializedName("log_pb")
    public LogPbBean logPb;
    @SerializedName("notice_lists")
    public List<NoticeListStruct> noticeLists;
}
