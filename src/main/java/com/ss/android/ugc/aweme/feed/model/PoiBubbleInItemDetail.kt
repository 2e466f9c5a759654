/*
 * Serializable Gson model holding one text field, which defaults to empty.
 */
package com.ss.android.ugc.aweme.feed.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiBubbleInItemDetail(
    @SerializedName("text")
    val text: String? = "",
) : Serializable
