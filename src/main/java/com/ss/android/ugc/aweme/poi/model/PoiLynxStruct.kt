/*
 * Carries a Lynx URL, a raw data string and a height, all read from JSON by Gson.
 */
package com.ss.android.ugc.aweme.poi.model

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiLynxStruct(
        @SerializedName("lynx_url")
        val lynxUrl: String? = null,
        @SerializedName("raw_data")
        val rawData: String? = null,
        @SerializedName("height")
        val height: Int = 0): Serializable{
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; it starts at 0.
     */
    var cardType = 0
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
