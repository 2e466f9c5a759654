/*
 * Holds a description and an optional supplier id, which Gson reads from the JSON keys "desc" and
 * "supplier_id".
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiSpuJsonExtStruct(
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("supplier_id")
    val supplierId: String? = null
) : Serializable
