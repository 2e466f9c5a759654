package com.ss.android.ugc.aweme.teen

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/**
 * 锚点信息
 */
data class TeenAnchorInfo(
        @SerializedName("id")
        val id: String? = "",
        /**
         * 标题标签
         */
        @SerializedName("title_tag")
        val titleTag: String? = "",
        /**
         * 标题文案
         */
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("type")
        val type: Int? = 0,
        /**
         * 跳转页面url
         */
        @SerializedName("open_url")
        val open_url: String? = "",
        @SerializedName("extra")
        val extra: String? = "",
        /**
         * ICON图标
         */
        @SerializedName("icon")
        val icon: UrlModel? = null
) : Serializable
