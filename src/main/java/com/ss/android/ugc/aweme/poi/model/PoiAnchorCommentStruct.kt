/*
 * Serializable Gson model grouping description lines and a gray label with a POI anchor.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only grayLabel defaults to empty rather than null.
 */
data class PoiAnchorCommentStruct(
        @SerializedName("descs")
        val desc: List<String>? = null,
        @SerializedName("gray_label")
        val grayLabel: String? = "",
        @SerializedName("poi_anchor")
        val poiAnchor: PoiAnchorStruct? = null
) : Serializable
