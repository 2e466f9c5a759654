/*
 * Gson-mapped recommendation card with title, subtitle, position index and untyped candidate list;
 * nullable fields default to empty, but an explicit JSON null overrides them.
 */
package com.ss.android.ugc.aweme.feed.model.exposure

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NearbyLocalRecommendCard(
    @SerializedName(value = "title")
    val title: String? = "",

    @SerializedName(value = "sub_title")
    val subTitle: String? = "",

    @SerializedName(value = "location_index")
    val locationIndex: Long = 0,

    @SerializedName(value = "candidate_list")
    val candidateList: List<Any>? = ArrayList()
) : Serializable
