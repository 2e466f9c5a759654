/*
 * Carries toolbar data parsed from JSON: a follower count plus shot info and schema strings.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The count is a nullable Long, so an absent key gives null rather than zero.
 */
data class ToolBarStruct(
    @SerializedName("followed_count")
    val followedCount: Long? = null,
    @SerializedName("followed_shot_info")
    val followedShotInfo: String? = null,
    @SerializedName("followed_shot_schema")
    val followedShotSchema: String? = null
) : Serializable
