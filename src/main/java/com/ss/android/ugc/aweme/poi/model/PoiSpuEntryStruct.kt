/*
 * Describes an entry link from JSON: a schema type number, a URL and a title.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field is nullable and stays null when its key is missing.
 */
data class PoiSpuEntryStruct(
    @SerializedName("schema_type")
    val schemaType: Int? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("title")
    val title: String? = null
) : Serializable
