package com.ss.android.ugc.aweme.notice.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The keep-alive frame of the long link (method 1), read from its JSON payload.
 */
public class KeepAliveMessage {
    @SerializedName("notice_group")
    public int noticeGroup;
    @SerializedName("notice_count")
    public int noticeCount;
    @SerializedName("msg_id")
    public long msgId;
    @SerializedName("stranger_message")
    public int strangerMessage;
    @SerializedName("notice_type")
    public int noticeType;
    @SerializedName("author_id")
    public String authorId;
    @SerializedName("item_id")
    public String itemId;
    @SerializedName("group_id")
    public String groupId;
}
