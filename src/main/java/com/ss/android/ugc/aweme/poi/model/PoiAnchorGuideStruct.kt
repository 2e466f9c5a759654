/*
 * Serializable Gson model with a guide flag and title, both mutable after parsing.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiAnchorGuideStruct(
        @SerializedName("is_guide")
        var isGuide: Boolean = false,
        @SerializedName("title")
        var title: String? = ""
) : Serializable
