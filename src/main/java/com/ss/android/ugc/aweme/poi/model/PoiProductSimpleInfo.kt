/*
 * Serializable Gson model for a product's lowest price and title; both default to empty strings
 * but stay nullable.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiProductSimpleInfo(
        @SerializedName("lowest_price") val lowestPrice: String? = "",
        @SerializedName("title") val title: String? = ""
) : Serializable
