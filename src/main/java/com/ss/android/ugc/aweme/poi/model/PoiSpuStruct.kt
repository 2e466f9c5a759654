/*
 * Describes one product entry for a place, filled by Gson from snake_case JSON keys that each
 * @SerializedName maps onto a camelCase property. Nested objects such as the sale tags, the entry,
 * the stat info and the service type are read by Gson into their own model classes.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.sicily.common.model.utils.StringJsonAdapterFactory
import java.io.Serializable

/**
 * Every parameter is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor and any key missing from the JSON leaves its property null. decisionInfoList is
 * typed as Any, so Gson fills it with its generic maps, lists, strings or doubles. The "ext_json"
 * value is read through StringJsonAdapterFactory rather than Gson's default adapter.
 */
data class PoiSpuStruct(
    @SerializedName("spu_id")
    val spuId: String?= null,
    @SerializedName("status")
    val status: Int?= null,
    @SerializedName("spu_type")
    val spuType: Int?= null,
    @SerializedName("customer_source")
    val customerSource: Int?= null,
    @SerializedName("customer_name")
    val customerName: String?= null,
    @SerializedName("customer_info")
    val customerInfo: PoiSpuCustomerStruct?= null,
    @SerializedName("spu_name")
    val spuName: String?= null,
    @SerializedName("image_url")
    val imageUrl: List<UrlModel>? = null,
    @SerializedName("service_type_bury")
    val serviceTypeBury: String? = null,
    @SerializedName("sale_tags")
    val saleTags: List<PoiSpuTag>? = null,
    @SerializedName("price")
    val price: Long?= null,
    @SerializedName("origin_price")
    val originPrice: Long?= null,
    @SerializedName("entry")
    val entryStruct: PoiSpuEntryStruct?= null,
    @SerializedName("decision_info_list")
    val decisionInfoList: List<Any>? = null,
    @SerializedName("image_tag")
    val imageTag: PoiSpuTag?= null,
    @SerializedName("icon_url")
    val iconUrl: UrlModel?= null,
    @SerializedName("icon_light_url")
    val iconLightUrl: UrlModel?= null,
    @SerializedName("spu_stat")
    val spuStat: SpuStatInfoStruct?= null,
    @SerializedName("icon_service_type")
    val iconServiceType: PoiIconServiceType? = null,
    @SerializedName("price_suffix")
    val priceSuffix: String?= null,
    @SerializedName("ext_json")
    @JsonAdapter(StringJsonAdapterFactory::class)
    val poiSpuJsonExtStruct: PoiSpuJsonExtStruct? = null
) : Serializable
