/*
 * Pairs a POI service type code with an optional icon image and an icon type code, all read from
 * JSON by Gson.
 */
package com.ss.android.ugc.aweme.poi.model

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

data class PoiIconServiceType(
        @SerializedName("service_type")
        val serviceType: Int = 0,
        @SerializedName("icon")
        val icon: UrlModel? = null,
        @SerializedName("service_icon_type")
        val serviceIconType: Int = 0
): Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
