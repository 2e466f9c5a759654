package com.ss.android.ugc.aweme.im.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a live room's admins, with the cursor of the next page.
 */
public class LiveAdminListResponse {
    @SerializedName("data")
    public List<LiveAdminInfo> data;
    @SerializedName("cursor")
    public String cursor;

    public List<LiveAdminInfo> getData() {
        return this.data;
    }

    @Override
    public String toString() {
        return "LiveAdminListResponse{data=" + this.data + ", cursor=" + this.cursor + "}";
    }
}
