package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Description: 标签评分卡结构体
 */
data class PoiAwemeTagRateCardStruct(
    @SerializedName("extend_sec_time")
    val extendTime: Int,
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("small_desc")
    val smallDesc: String? = null,
    @SerializedName("rate_grades")
    val rateGrade: List<PoiTagRateGrade>? = null,
    @SerializedName("coupon_desc")
    val couponDesc: String? = null,
    @SerializedName("poi_name")
    val poiName: String? = null,
    @SerializedName("should_show_bottom_bar")
    val shouldShowBottomBar: Boolean? = null,
    @SerializedName("bottom_bar_type")
    val bottomBarType: Int,
    @SerializedName("friend_page_desc")
    val friendPageDesc: String? // 朋友页文案有没有
) : Serializable
