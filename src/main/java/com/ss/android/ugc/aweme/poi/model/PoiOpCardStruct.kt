/*
 * Describes a POI card with a title, cover image, description, location index, schema and card ID,
 * all read from JSON by Gson.
 */
package com.ss.android.ugc.aweme.poi.model

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/**
 * No parameter has a default, so building one in code needs every value; every field except cover
 * can be reassigned.
 */
data class PoiOpCardStruct(
        @SerializedName("title")
        var title: String?,
        @SerializedName("cover")
        val cover: UrlModel?,
        @SerializedName("description")
        var description: String?,
        @SerializedName("location_index")
        var locationIndex: Long,
        @SerializedName("schema")
        var schema: String?,
        @SerializedName("card_id")
        var cardId: String?
) : Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect?= null
    }
}
