/*
 * Holds one nearby POI ranking card as parsed by Gson from the keys named in each SerializedName
 * annotation, and is Serializable so it can be passed on inside serialized objects.
 */
package com.ss.android.ugc.aweme.feed.model.exposure

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/**
 * The string fields default to empty text except rankCityName, which defaults to null like the
 * object fields; poiList is typed as Any, so its elements carry no POI type.
 */
data class NearbyPoiThemeRankCardData(
    @SerializedName("rank_id")
    val rankId: String? = "",
    @SerializedName("rank_title")
    val rankTitle: String? = "",
    @SerializedName("rank_code")
    val rankCode: String? = "",
    @SerializedName("rank_sub_title")
    val rankSubTitle: String? = "",
    @SerializedName("rank_city_code")
    val rankCityCode: String? = "",
    @SerializedName("rank_entry")
    val rankEntry: NearbyPoiCommonEntryStruct? = null,
    @SerializedName("poi_list")
    val poiList: List<Any>? = null,
    @SerializedName("title_img")
    val titleImg: UrlModel? = null,
    @SerializedName("rank_city_name")
    val rankCityName: String? = null,
) : Serializable
