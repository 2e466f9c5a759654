/*
 * Holds a spliced label's text, colour and images for Gson. Both text fields default to empty but
 * are nullable, so an explicit JSON null stays null.
 */
package com.ss.android.ugc.aweme.feed.model.live

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.im.sdk.abtest.ImageModel

import java.io.Serializable

data class SpliceLabel(
    @SerializedName("text")
    val text: String? = "",
    @SerializedName("text_color")
    val textColor: String? = "",
    @SerializedName("background_image")
    val background: ImageModel? = null,
    @SerializedName("icon_image")
    val icon: ImageModel? = null
) : Serializable
