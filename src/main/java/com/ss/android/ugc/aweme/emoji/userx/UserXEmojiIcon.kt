/*
 * Gson-mapped, serializable pair of an emoji id and its icon URL model; either may be null.
 */
package com.ss.android.ugc.aweme.emoji.userx

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

data class UserXEmojiIcon(
    @SerializedName("id")
    val id: String?,
    @SerializedName("icon_url")
    val iconUrl: UrlModel?
) : Serializable
