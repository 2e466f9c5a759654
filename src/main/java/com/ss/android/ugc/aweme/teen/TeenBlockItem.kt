package com.ss.android.ugc.aweme.teen

import com.google.gson.annotations.SerializedName

/**
 * 展示的专辑信息
 */
data class TeenBlockItem(
        /**
         * 专辑分区ID
         */
        @SerializedName("block_id")
        val blockId: String? = "",
        /**
         * 标题
         */
        @SerializedName("title")
        val title: String? = "",
        /**
         * 专辑集合
         */
        @SerializedName("albums")
        val albums: List<TeenAlbumInfo>? = ArrayList()
)
