/*
 * Gson model for emoji data: a nullable emoji list, a nullable tab icon, and a non-null Long
 * total_count.
 */
package com.ss.android.ugc.aweme.emoji.userx

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class XEmojiRawData(
    @SerializedName("user_xmojis")
    val allXEmojis: List<XmojiEmoji>?,
    @SerializedName("icon")
    val tabIcon: UserXEmojiIcon?,
    @SerializedName("total_count")
    val totalCount: Long
) : Serializable
