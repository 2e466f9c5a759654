/*
 * Carries a fixed-height enterprise card message whose fields Gson fills from snake_case JSON
 * keys, and offers its push detail as the message hint. The card round-trips through a
 * SharePackage: generateSharePackage stores each field in the extras under the same key as its
 * JSON name, and fromSharePackage reads those keys back. Any key added here must be written and
 * read in both places.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.sharer.ui.SharePackage

data class EnterpriseCustomizedCardWithFixedHeightContent(
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("android_height")
    val androidHeight: Int = 0,
    @SerializedName("push_detail")
    val pushDetail: String? = null,
    @SerializedName("template")
    val template: String? = null,
    @SerializedName("data")
    val data: String? = null,
    @SerializedName("component_type")
    val componentType: String? = null,
    @SerializedName("component_id")
    val componentId: String? = null,
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("ad_extra_data")
    val adExtraData: String? = null
) : BaseContent() {

    /**
     * A missing push detail yields an empty hint rather than null.
     */
    override fun getMsgHint(): String {
        return pushDetail ?: ""
    }

    override fun generateSharePackage(): SharePackage {

        // The block returns the built package itself from generateSharePackage, after the extras
        // are filled, under the fixed target id.
        with(SharePackage.Builder().setTargetId("enterprise_fixed_height").build()) {
            extras.putSerializable("height", height)
            extras.putSerializable("android_height", androidHeight)
            extras.putSerializable("push_detail", pushDetail)
            extras.putSerializable("template", template)
            extras.putSerializable("data", data)
            extras.putSerializable("component_type", componentType)
            extras.putSerializable("component_id", componentId)
            // position is nullable, so a null may be stored here and must survive the read back.
            extras.putSerializable("position", position)
            extras.putSerializable("ad_extra_data", adExtraData)

            return this
        }
    }

    companion object {
        // Rebuilds the content from the extras written by generateSharePackage.
        fun fromSharePackage(sp: SharePackage): EnterpriseCustomizedCardWithFixedHeightContent {
            // position is read with a safe cast, so a missing or non-Int value becomes null
            // instead of throwing, unlike the Int fields.
            return EnterpriseCustomizedCardWithFixedHeightContent(
                height = sp.extras.getInt("height"),
                androidHeight = sp.extras.getInt("android_height"),
                pushDetail = sp.extras.getString("push_detail"),
                template = sp.extras.getString("template"),
                data = sp.extras.getString("data"),
                componentType = sp.extras.getString("component_type"),
                componentId = sp.extras.getString("component_id"),
                position = sp.extras.getSerializable("position") as? Int,
                adExtraData = sp.extras.getString("ad_extra_data")
            )
        }
    }
}
