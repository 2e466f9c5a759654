package com.ss.android.ugc.aweme.im.sdk.game.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * Answer to a room state request.
 */
public final class RoomStatusResponse extends BaseResponse {
    @SerializedName("data")
    public RoomStatusData data;
}
