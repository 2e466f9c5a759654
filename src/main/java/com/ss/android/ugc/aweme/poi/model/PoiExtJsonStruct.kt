/*
 * Bundles optional extension data for a POI, read from JSON by Gson: an item extension, an
 * indirect POI list, its extra anchor info and a service type. Every field defaults to null.
 */
package com.ss.android.ugc.aweme.poi.model

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiExtJsonStruct(
    @SerializedName("item_ext")
    val poiItemExtStruct: PoiItemExtStruct? = null,
    @SerializedName("indirect_poi_list")
    val indirectPoiInfos: List<Any>? = null,
    @SerializedName("indirect_poi_extra")
    val poiAnchorInfoExtra: PoiAnchorInfoExtra? = null,
    @SerializedName("service_type_bury")
    val serviceType: String? = null,
) : Serializable {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
