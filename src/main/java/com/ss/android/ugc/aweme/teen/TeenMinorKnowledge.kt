/*
 * A serializable record, mapped by Gson, for one knowledge entry; every field is nullable and
 * defaults to zero, an empty string or null.
 */
package com.ss.android.ugc.aweme.teen

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/**
 * Only abstract is a var, so it alone can be reassigned after parsing.
 */
data class TeenMinorKnowledge(
    @SerializedName("point_id")
    val pointId: Long? = 0L,
    @SerializedName("wiki_id")
    val wikiId: Long? = 0L,
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("open_url")
    val open_url: String? = "",
    @SerializedName("head_image")
    val headImage: UrlModel? = null,
    @SerializedName("abstract")
    var abstract: String? = ""
) : Serializable
