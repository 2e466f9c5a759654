/*
 * Serializable Gson model for a list banner with a name, a description, a guide URL and a common
 * entry struct, all nullable and defaulting to null.
 */
package com.ss.android.ugc.aweme.poi.model.banner

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.sicily.gateway.sicily.PoiCommonEntryStruct
import java.io.Serializable

data class PoiListBanner(@SerializedName("name") val name: String? = null,
                         @SerializedName("desc") val desc: String? = null,
                         @SerializedName("guide_url") val guideUrl: String? = null,
                         @SerializedName("entry") val entry: PoiCommonEntryStruct? = null
) : Serializable
