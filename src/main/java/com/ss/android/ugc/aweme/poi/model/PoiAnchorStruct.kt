/*
 * Gson-mapped Serializable pair of tag lists, with the minor tags' types flattened into text.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiAnchorStruct(

	@SerializedName("primary_tags")
	val primaryTags: List<PoiAnchorContentStruct>? = null,

	@SerializedName("minor_tags")
	val minorTags: List<PoiAnchorContentStruct>? = null

): Serializable {
	fun getMinorTagsString(): String {
		// A null minorTags gives an empty string; two tags typed a and b give "a,b".
		return minorTags?.map { it.type }?.joinToString(separator = ",") ?: ""
	}
}
