/*
 * Holds a piece of notice text plus a list read from the JSON key "icon_index", and is
 * Serializable so instances can be passed whole.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContentWithIconStruct2(
        @SerializedName("content")
        val content: String?,
        @SerializedName("icon_index")
        val iconIndexModel: List<Any?> = emptyList()

) : Serializable {
    /**
     * The printed form starts with "ContentWithIconStruct" and shows both fields.
     */
    override fun toString(): String =
            "ContentWithIconStruct(content=$content, iconIndexModel=$iconIndexModel)"
}
