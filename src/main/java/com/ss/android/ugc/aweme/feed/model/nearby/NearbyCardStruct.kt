/*
 * Pairs a location index with ad data kept as a raw string, and holds room for the parsed
 * NearbyRawAdData form.
 */
package com.ss.android.ugc.aweme.feed.model.nearby

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NearbyCardStruct(
    @SerializedName("location_index")
    var locationIndex: Long,
    @SerializedName("raw_ad_data")
    var stringRawAdData: String?
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var nearbyRawAdData: NearbyRawAdData? = null

    /**
     * The output labels itself AdNearbyCardStruct and leaves out nearbyRawAdData.
     */
    override fun toString(): String {
        return "AdNearbyCardStruct(locationIndex=$locationIndex, stringRawAdData=$stringRawAdData)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
