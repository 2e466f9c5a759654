/*
 * Pairs an integer tag type with its text, read by Gson from "tag_type" and "content".
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiSpuTag(
    @SerializedName("tag_type")
    val tagType: Int? = null,
    @SerializedName("content")
    val content: String?= null) : Serializable
