/*
 * Carries the count API's answer. The @SerializedName annotations tie each field to its JSON key,
 * and the getters return the fields themselves, so a key missing from the JSON makes its getter
 * return null.
 */
package com.ss.android.ugc.aweme.notice.api.bean;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.List;

/**
 * The unread counts of the notice groups, as the count API answers them.
 */
public class NoticeList extends BaseResponse {
    /**
     * The annotation fixes the JSON key, so renaming a field does not change the key it is read
     * from.
     */
    @SerializedName("notice_count")
    public List<NoticeCount> items;
    @SerializedName("follow_tab_channel_count")
    public List<FollowTabChannelCount> followTabChannelCounts;
    @SerializedName("log_pb")
    public LogPbBean logPb;

    public List<NoticeCount> getItems() {
        return this.items;
    }

    public List<FollowTabChannelCount> getFollowTabChannelCounts() {
        return this.followTabChannelCounts;
    }

    public LogPbBean getLogPb() {
        return this.logPb;
    }
}
