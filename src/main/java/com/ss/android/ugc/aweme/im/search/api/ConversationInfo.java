/*
 * Gson-mapped record of one conversation sent by the server: its last active time, id, type and a
 * sec_uid string.
 */
package com.ss.android.ugc.aweme.im.search.api;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class ConversationInfo {
    @SerializedName("active_time")
    public Long activeTime;
    @SerializedName("conv_id")
    public String convId;
    @SerializedName("conv_type")
    public Integer convType;
    @SerializedName("sec_uid")
    public String secUid;
}
