package com.ss.android.ugc.aweme.im.sdk.game.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of a room state request: the rooms to ask about.
 */
public final class RoomStatusRequest {
    @SerializedName("rooms")
    public final List<RoomInfo> rooms = new ArrayList<>();

    public final RoomStatusRequest addRoomInfo(RoomInfo roomInfo) {
        rooms.add(roomInfo);
        return this;
    }
}
