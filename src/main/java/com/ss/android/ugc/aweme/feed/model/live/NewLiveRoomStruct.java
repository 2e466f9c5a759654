package com.ss.android.ugc.aweme.feed.model.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A live room as the live service reports it; an id of 0 means the owner is not live.
 */
public class NewLiveRoomStruct implements Serializable {
    @SerializedName("id")
    public long id;
}
