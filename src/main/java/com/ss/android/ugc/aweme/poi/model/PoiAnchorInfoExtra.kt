/*
 * Carries extra data for an anchor as a Gson-mapped, Serializable value: business and product
 * identifiers, service radius and description text, mini-app open and preload flags with a URL,
 * and a nested spu entry.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Flag-like fields such as autoOpenMicroApp and needPreloadMiniApp are Ints defaulting to 0, not
 * Booleans, and several property names differ from their JSON keys, e.g. serviceRadius reads
 * indirect_poi_service_radius.
 */
data class PoiAnchorInfoExtra(

	@SerializedName("biz_type")
	val bizType: Int = 0,

	@SerializedName("biz_id")
	val bizId: String? = "",

	@SerializedName("spu_platform_source")
	val spuPlatformSource: Int = 0,

	@SerializedName("indirect_poi_service_radius")
	val serviceRadius: String? = "",
	@SerializedName("indirect_poi_service_desc")
	val serviceDesc: String? = "",

	@SerializedName("indirect_poi_service_suffix_tag")
	val serviceSuffixTag: String? = "",
	@SerializedName("poi_id")
	val poiId: String? = "",

	@SerializedName("product_id")
	val productId: String? = "",

	@SerializedName("product_ext_id")
	val productExtId: String? = "",

	@SerializedName("product_type")
	val productType: Int = 0,

	@SerializedName("auto_open_micro_app")
	val autoOpenMicroApp: Int = 0,

	@SerializedName("is_pre_load_micro_app")
	val needPreloadMiniApp: Int = 0,

	@SerializedName("micro_app_url")
	val preloadUrl: String? = "",

	@SerializedName("spu_entry")
	val poiSpuEntryStruct: PoiSpuEntryStruct? = null,

	): Serializable
