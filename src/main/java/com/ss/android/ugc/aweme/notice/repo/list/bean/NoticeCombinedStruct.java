/*
 * Pairs a group_info block and an xs_item_info block from one JSON object; both references start
 * null.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.google.gson.annotations.SerializedName;
import kotlin.Metadata;

@Metadata
public final class NoticeCombinedStruct {

    @SerializedName("group_info")
    public NoticeGroupInfo groupInfo;

    @SerializedName("xs_item_info")
    public XsNoticeItemStruct xsItemInfo;
}
