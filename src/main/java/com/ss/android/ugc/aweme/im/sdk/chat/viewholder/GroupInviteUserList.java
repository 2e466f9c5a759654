/*
 * Gson model of the invite payload. invite_group_users fills followedUidList, whose uids
 * InviteResultContinuation adds directly to the group, and send_invitation_card_users fills
 * followingUidList, whose uids are sent invitations. A list stays null when its key is missing.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class GroupInviteUserList implements Serializable {
    @SerializedName("invite_group_users")
    public ArrayList<String> followedUidList;
    @SerializedName("send_invitation_card_users")
    public ArrayList<String> followingUidList;

    public final ArrayList<String> getFollowedUidList() {
        return this.followedUidList;
    }

    public final void setFollowedUidList(ArrayList<String> arrayList) {
        this.followedUidList = arrayList;
    }

    public final ArrayList<String> getFollowingUidList() {
        return this.followingUidList;
    }

    public final void setFollowingUidList(ArrayList<String> arrayList) {
        this.followingUidList = arrayList;
    }
}
