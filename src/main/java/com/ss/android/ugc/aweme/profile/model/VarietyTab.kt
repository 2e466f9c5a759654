/*
 * Serializable Gson model recording whether the variety tab shows and a Long count; the defaults
 * are false and zero.
 */
package com.ss.android.ugc.aweme.profile.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VarietyTab(@SerializedName("show_variety_tab")
                      val showVarietyTab: Boolean = false,
                      @SerializedName("count")
                      val count: Long = 0L) : Serializable
