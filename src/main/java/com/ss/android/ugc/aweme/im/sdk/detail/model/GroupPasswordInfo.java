/*
 * Gson-mapped payload with an expiry, a list of GroupShareInfo entries from share_data, and a last
 * item id, each with plain getters and setters.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class GroupPasswordInfo implements Serializable {
    /**
     * Starts at 0, so an instance built with the no-arg constructor reads 0 rather than null until
     * it is set; lastItemid has no such default and may be null.
     */
    @SerializedName("expire_time")
    public Long expireTime = Long.valueOf(0);
    @SerializedName("share_data")
    public List<GroupShareInfo> groupPasswordDetailList;
    @SerializedName("last_item_id")
    public Long lastItemid;

    public final Long getExpireTime() {
        return this.expireTime;
    }

    public final List<GroupShareInfo> getGroupPasswordDetailList() {
        return this.groupPasswordDetailList;
    }

    public final Long getLastItemid() {
        return this.lastItemid;
    }

    public final void setExpireTime(Long l) {
        this.expireTime = l;
    }

    public final void setGroupPasswordDetailList(List<GroupShareInfo> list) {
        this.groupPasswordDetailList = list;
    }

    public final void setLastItemid(Long l) {
        this.lastItemid = l;
    }
}
