/*
 * One member's activity record from the server; ActiveInfo.Companion.create copies secUid,
 * activeDays and inactiveTime into a cached row.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.api;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class MemberActiveInfo {

    @SerializedName("sec_uid")
    public String secUid;

    @SerializedName("active_days")
    public Integer activeDays;

    @SerializedName("inactive_time")
    public Long inactiveTime;
}
