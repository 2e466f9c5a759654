package com.ss.android.ugc.aweme.im.sdk.game.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of a room create request: the room to open and the players invited into it.
 */
public final class CreateRoomRequest {
    @SerializedName("room")
    public RoomInfo room;
    @SerializedName("invitee_uids")
    public List<String> inviteeUids;
}
