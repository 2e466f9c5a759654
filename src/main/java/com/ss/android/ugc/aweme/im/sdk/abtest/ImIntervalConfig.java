/*
 * Holds two nullable interval values that Gson fills from their JSON keys; an absent key leaves
 * its field null.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class ImIntervalConfig {
    @SerializedName("im_resource_api_interval")
    public Long imResourceApiInterval;
    @SerializedName("im_light_msg_check_time")
    public Long imLightMsgCheckTime;
}
