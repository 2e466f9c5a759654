/*
 * Serializable Gson model that pairs series info with a list of its videos.
 */
package com.ss.android.ugc.aweme.feed.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * info is a var and can be reassigned; awemeList defaults to an empty list when this constructor
 * is called without it.
 */
data class PlayletCardStruct(
    @SerializedName("series_info")
    var info: com.ss.ugc.aweme.SeriesStruct? = null,

    @SerializedName("aweme_list")
    val awemeList: List<com.ss.android.ugc.aweme.feed.model.Aweme>? = arrayListOf()
 ): Serializable
