/*
 * Holds one page of the recommended-user response as Gson reads it: each field is filled from the
 * JSON name in its annotation. Afterwards only the user list and the has-more flag can be changed.
 */
package com.ss.android.ugc.aweme.friends.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of recommended users, with the cursor and request id for the next page.
 */
public class FriendItem {
    /**
     * When "user_list" is absent from the JSON, this empty list stays in place rather than null,
     * as long as Gson builds the object through its no-argument constructor.
     */
    @SerializedName("user_list")
    private List<User> userList = new ArrayList<>();
    @SerializedName("cursor")
    private int cursor;
    @SerializedName("has_more")
    private boolean hasMore;
    @SerializedName("rid")
    private String rid;
    @SerializedName("log_pb")
    private LogPbBean logPb;

    public List<User> getUserList() {
        return this.userList;
    }

    /**
     * Replaces the list itself: the caller's list is kept as given, not copied.
     */
    public void setUserList(List<User> userList) {
        this.userList = userList;
    }

    public int getCursor() {
        return this.cursor;
    }

    public boolean isHasMore() {
        return this.hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public String getRid() {
        return this.rid;
    }

    public LogPbBean getLogPb() {
        return this.logPb;
    }
}
