package com.ss.android.ugc.aweme.im.sdk.game.model;

import com.google.gson.annotations.SerializedName;

/**
 * A mini-game room: asked for by room, game and player id; the answer adds its status.
 */
public final class RoomInfo {
    @SerializedName("room_id")
    public String roomId;
    @SerializedName("mp_id")
    public String mpId;
    @SerializedName("app_uid")
    public String appUid;
    @SerializedName("status")
    public int status;

    public RoomInfo(String roomId, String mpId, String appUid) {
        this.roomId = roomId;
        this.mpId = mpId;
        this.appUid = appUid;
    }

    public final int getStatus() {
        return status;
    }
}
