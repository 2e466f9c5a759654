/*
 * Gson-mapped, Serializable record of one user's last active time, read from the JSON fields
 * "sec_user_id" and "last_active_time". The getters and setters simply read and write the fields.
 * secUid starts as "", so a parsed object without that field reads as "" rather than null.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class ActiveUserInfo implements Serializable {

    @SerializedName("sec_user_id")
    public String secUid = "";

    @SerializedName("last_active_time")
    public long lastActiveTime;

    public final String getSecUid() {
        return this.secUid;
    }

    public final void setSecUid(String secUid) {
        this.secUid = secUid;
    }

    public final long getLastActiveTime() {
        return this.lastActiveTime;
    }

    public final void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }
}
