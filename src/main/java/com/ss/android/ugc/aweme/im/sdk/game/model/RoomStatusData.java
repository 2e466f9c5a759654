package com.ss.android.ugc.aweme.im.sdk.game.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The rooms of a room state answer, each with its status.
 */
public final class RoomStatusData {
    @SerializedName("rooms")
    public List<RoomInfo> rooms;
}
