/*
 * Maps a ranking title and an extra string from JSON.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Missing keys keep the empty-string defaults, while an explicit JSON null still gives null.
 */
data class PoiRankSimpleEntry(
    @SerializedName("rank_title")
    val rankTitle: String? = "",
    @SerializedName("extra")
    val extra: String? = ""
) : Serializable
