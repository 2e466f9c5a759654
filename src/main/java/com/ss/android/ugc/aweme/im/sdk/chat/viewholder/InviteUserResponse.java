/*
 * Gson wrapper for the invite-users reply, whose data object carries the two uid lists; data stays
 * null when the key is absent.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class InviteUserResponse implements Serializable {
    @SerializedName("data")
    public GroupInviteUserList data;

    public final GroupInviteUserList getData() {
        return this.data;
    }

    public final void setData(GroupInviteUserList groupInviteUserList) {
        this.data = groupInviteUserList;
    }
}
