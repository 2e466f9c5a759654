/*
 * Serializable Gson mapping of an anchor suffix: a nullable type code and description, both
 * mutable after parsing.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiAnchorSuffixStruct(

	@SerializedName("suffix_type")
	var suffixType: Int?,

	@SerializedName("suffix_desc")
	var suffixDesc: String?

): Serializable
