package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * POI团购信息
 */
data class SpuStatInfoStruct(
    @SerializedName("click_user_count")
    val clickUserCount: Long? = null,
    @SerializedName("low_price")
    val lowPrice: Long? = null,
    @SerializedName("sale_count")
    val saleCount: Long? = null,
    @SerializedName("sale_count_l30")
    val saleCountRecently: Long? = null
) : Serializable
