package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * POI标点时间线行为主数据结构
 */
data class AnchorBehavior(
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("spu_id")
    val spuId: Long = 0L,
    @SerializedName("spu_id_str")
    val strSpuId: String? = "",
    @SerializedName("spu_type")
    val spuType: Int = 0,
    @SerializedName("spu_entry")
    val spuEntry: PoiSpuEntryStruct? = null
) : Serializable
