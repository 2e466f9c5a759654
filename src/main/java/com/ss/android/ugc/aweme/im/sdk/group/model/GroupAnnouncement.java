package com.ss.android.ugc.aweme.im.sdk.group.model;

import com.google.gson.annotations.SerializedName;

/**
 * Who last changed a group's announcement and when, as the conversation's ext keeps it.
 */
public final class GroupAnnouncement {
    @SerializedName("update_time")
    public long updateTime;
    @SerializedName("update_user_id")
    public long updateUserId;

    public final long getUpdateTime() {
        return updateTime;
    }

    public final long getUpdateUserId() {
        return updateUserId;
    }

    /**
     * Both the time and the user are known.
     */
    public final boolean isValid() {
        return updateTime > 0 && updateUserId > 0;
    }
}
