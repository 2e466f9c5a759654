/*
 * Holds a style code and a size for a POI detail modal, both read from JSON by Gson and both
 * defaulting to zero.
 */
package com.ss.android.ugc.aweme.poi.model

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiDetailModalView(
        @SerializedName("style")
        val style: Int = 0,
        @SerializedName("size")
        val size: Float = 0.0f): Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
