/*
 * Gson-mapped Serializable data holding an icon, a text and an exposure duration.
 */
package com.ss.android.ugc.aweme.feed.model.recommendcollect

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/**
 * Every field is mutable and defaults to null, so a missing JSON key stays null and callers may
 * overwrite values after parsing.
 */
data class RecommendCollectStruct(
    @SerializedName("icon_url")
    var icon: UrlModel? = null,

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("expose_seconds")
    var exposeSeconds: Long? = null
) : Serializable
