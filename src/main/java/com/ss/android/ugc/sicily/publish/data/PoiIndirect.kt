/*
 * Serializable data holder for four nullable strings that Gson maps to snake_case JSON keys, each
 * defaulting to an empty string.
 */
package com.ss.android.ugc.sicily.publish.data

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PoiIndirect(
        @SerializedName("biz_id")
        var bizId: String? = "",
        @SerializedName("poi_id")
        var poiId: String? = "",
        @SerializedName("biz_type")
        var bizType: String? = "",
        @SerializedName("biz_ext")
        var bizExt: String? = ""
) : Serializable{
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
