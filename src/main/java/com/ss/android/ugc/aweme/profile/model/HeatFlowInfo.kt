/*
 * Serializable Gson model with mutable fields for award access status, available flow count and a
 * validity start timestamp, each defaulting to zero.
 */
package com.ss.android.ugc.aweme.profile.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HeatFlowInfo(
        @SerializedName("award_access_status")
        var awardAccessStatus: Int = 0,

        @SerializedName("flow_count_available")
        var flowCountAvailable: Long = 0L,

        @SerializedName("flow_valid_start_timestamp")
        var flowValidStartTimestamp: Long = 0L
) : Serializable
