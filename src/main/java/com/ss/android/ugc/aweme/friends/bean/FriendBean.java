/*
 * Models a paged user-list response that extends BaseResponse. Gson fills the cursor, has_more
 * flag, log_pb and the two user lists from the JSON keys named on each field.
 */
package com.ss.android.ugc.aweme.friends.bean;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.sicily.gateway.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public class FriendBean extends BaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("cursor")
    public long cursor;
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("log_pb")
    public LogPbBean logPb;
    @SerializedName("recently_at_user_list")
    public List<? extends User> recentlyAtUserList;
    /**
     * Starts as an empty list, so it is non-null when the user_list key is absent.
     */
    @SerializedName("user_list")
    public List<? extends User> userList = new ArrayList<>();

    public final void setUserList(List<? extends User> userList) {
        // The assignment is skipped when PatchProxy reports that it supported the call.
        if (!PatchProxy.proxy(new Object[]{userList}, this, changeQuickRedirect, false, 9195).isSupported) {
            this.userList = userList;
        }
    }
}
