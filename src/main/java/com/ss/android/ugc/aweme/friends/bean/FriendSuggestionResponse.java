/*
 * Gson-mapped response for a page of friend suggestions. It carries the suggested users, the
 * paging state (cursor and has_more), the keyword the results were matched against, and a separate
 * list of recently mentioned users. The constructor builds a response locally from an existing
 * list and always starts the recent list empty rather than null.
 */
package com.ss.android.ugc.aweme.friends.bean;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.ArrayList;
import java.util.List;

public class FriendSuggestionResponse extends BaseResponse {

    @SerializedName(value = "user_list")
    public List<RecommendUserItem> userList;

    @SerializedName(value = "log_pb")
    public LogPbBean logPb;

    @SerializedName(value = "rid")
    public String requestId;

    @SerializedName(value = "cursor")
    public long cursor;

    @SerializedName(value = "has_more")
    public boolean hasMore;

    @SerializedName("input_keyword")
    public String inputKeyword;

    @SerializedName(value = "recently_at_user_list")
    public List<RecommendUserItem> recentlyAtUserList;

    public SugLogInfo extra;

    public FriendSuggestionResponse(List<RecommendUserItem> userList, long cursor, boolean hasMore, String inputKeyword) {
        this.userList = userList;
        this.recentlyAtUserList = new ArrayList();
        this.cursor = cursor;
        this.hasMore = hasMore;
        this.inputKeyword = inputKeyword;
    }
}
