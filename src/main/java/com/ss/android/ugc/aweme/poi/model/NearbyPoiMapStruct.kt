package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// 点推荐的文案和poi信息 map数据
data class NearbyPoiMapStruct(
    @SerializedName("nearby_recommend")
    val nearbyRecommend: String? = null,
    @SerializedName("poi_info")
    val poiInfo: PoiStruct? = null
) : Serializable
