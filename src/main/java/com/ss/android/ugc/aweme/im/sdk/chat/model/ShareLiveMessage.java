/*
 * Holds a shared live room with each field bound to a snake_case JSON key through Gson's
 * SerializedName, so it parses directly from the payload. The room and its owner are fixed once
 * parsed. roomStatus is the only field with a setter, so its value can be replaced after parsing.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

/** A shared live room: its id, cover, and the owner's ids, name and avatar. */
public class ShareLiveMessage extends BaseContent {
    @SerializedName("room_id")
    public String roomId;
    @SerializedName("room_owner_id")
    public String roomOwnerId;
    /**
     * The owner's secure id is kept next to the plain room_owner_id, and each has its own getter.
     */
    @SerializedName("room_sec_owner_id")
    public String roomSecOwnerId;
    @SerializedName("room_owner_name")
    public String roomOwnerName;
    @SerializedName("room_owner_avatar")
    public UrlModel roomOwnerAvatar;
    @SerializedName("room_cover")
    public UrlModel roomCover;
    /** The room's live state as last polled (LivePollManager). */
    @SerializedName("room_status")
    public int roomStatus;

    public String getRoomId() {
        return this.roomId;
    }

    public String getRoomOwnerId() {
        return this.roomOwnerId;
    }

    public String getRoomSecOwnerId() {
        return this.roomSecOwnerId;
    }

    public String getRoomOwnerName() {
        return this.roomOwnerName;
    }

    public UrlModel getRoomOwnerAvatar() {
        return this.roomOwnerAvatar;
    }

    public UrlModel getRoomCover() {
        return this.roomCover;
    }

    /**
     * Named getStatus rather than getRoomStatus. Together with setStatus, it reads and writes
     * roomStatus.
     */
    public int getStatus() {
        return this.roomStatus;
    }

    public void setStatus(int status) {
        this.roomStatus = status;
    }
}
