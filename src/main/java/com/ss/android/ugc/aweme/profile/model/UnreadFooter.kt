/*
 * Serializable Gson model for an unread footer: an entrance flag stored as an Int, display text, a
 * type code and a duration, with the numbers defaulting to zero.
 */
package com.ss.android.ugc.aweme.profile.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UnreadFooter(@SerializedName("show_entrance")
                        val showEntrance: Int = 0,
                        @SerializedName("text")
                        val text: String? = "",
                        @SerializedName("type")
                        val type: Int = 0,
                        @SerializedName("duration")
                        val duration: Int = 0) : Serializable
