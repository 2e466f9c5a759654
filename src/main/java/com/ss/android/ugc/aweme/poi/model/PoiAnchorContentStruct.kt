/*
 * Serializable Gson model holding anchor text with numeric type, style and priority codes.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Numeric fields default to 0, content to null.
 */
data class PoiAnchorContentStruct(
        @SerializedName("content")
        val content: String? = null,
        @SerializedName("type")
        val type: Int = 0,
        @SerializedName("style")
        val style: Int = 0,
        @SerializedName("priority")
        val priority: Int = 0
) : Serializable
