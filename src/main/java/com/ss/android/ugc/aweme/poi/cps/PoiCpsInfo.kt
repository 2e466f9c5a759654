/*
 * Carries two nullable strings parsed from the JSON keys cps_info_str and poi_extra_content.
 */
package com.ss.android.ugc.aweme.poi.cps

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both properties are var, so a holder can reassign them after parsing.
 */
data class PoiCpsInfo(
    @SerializedName("cps_info_str")
    var cpsInfo: String? = null,
    @SerializedName("poi_extra_content")
    var poiExtraContent: String? = null
) : Serializable
