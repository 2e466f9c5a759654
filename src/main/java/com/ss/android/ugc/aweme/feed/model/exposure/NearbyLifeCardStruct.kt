/*
 * Holds one feed life card read by Gson, keeping its detail as a raw JSON string. For the POI rank
 * card type only, getNearbyPoiThemeRankCardData parses that string once and caches the result for
 * later calls.
 */
package com.ss.android.ugc.aweme.feed.model.exposure

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.utils.GsonUtils
import java.io.Serializable

data class NearbyLifeCardStruct(
    @SerializedName(value = "card_type")
    val cardType: Int = LifeCardType.NOTHING.type,

    @SerializedName(value = "related_aweme_id")
    val relatedId: String? = "",

    @SerializedName(value = "card_detail")
    val cardJson: String? = "",

    @SerializedName(value = "index_on_force_insert")
    val insertIndex: Int = 0,

    @SerializedName(value = "music_url")
    val musicUrl: UrlModel? = null,

    @SerializedName(value = "bg_img")
    val bgImg: UrlModel? = null,

    @SerializedName(value = "report_values")
    val reports: List<Any>? = null
) : Serializable {

    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; null means not
     * parsed yet.
     */
    private var rankCardCache: NearbyPoiThemeRankCardData? = null

    fun getNearbyPoiThemeRankCardData(): NearbyPoiThemeRankCardData? {
        if (cardType == LifeCardType.LIFE_CARD_POI_RANK.type) {
            rankCardCache?.also {
                return it
            }

            if (cardJson.isNullOrEmpty()) return null

            // Parse failures are ignored; the cache stays as it was
            runCatching {
                // A thrown parse error leaves the cache null, so the next call tries again.
                rankCardCache = GsonUtils.getGson().fromJson(cardJson, NearbyPoiThemeRankCardData::class.java)
            }
            return rankCardCache
        }
        return null
    }
}
