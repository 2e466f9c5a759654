/*
 * Carries a review status code and message read by Gson from "status" and "message"; either stays
 * null when absent.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SpuAnchorReviewStatus(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("message")
    val message: String? = null) : Serializable
