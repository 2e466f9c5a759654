package com.ss.android.ugc.aweme.feed.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 附近的人入口信息
 */
data class NearbyPeopleEnterInfo(
    @SerializedName("show_text")
    val text: String? = "",
    @SerializedName("icon")
    val icon: String? = "",
    @SerializedName("head_image")
    val headImages: List<String>? = emptyList(),
    @SerializedName("schema")
    val schema: String? = ""
) : Serializable
