package com.ss.android.ugc.aweme.teen

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/**
 * 热点信息
 */
data class TeenHotSpot(
        @SerializedName("hot_id")
        val hotId: String? = "",
        /**
         * 热点名称
         */
        @SerializedName("title")
        val title: String? = "",
        /**
         * 热点观看量
         */
        @SerializedName("watch_count")
        val watchCount: Long = 0,
        /**
         * 视频数量
         */
        @SerializedName("video_count")
        val videoCount: Int = 0,
        /**
         * 封面
         */
        @SerializedName("cover")
        val coverUrlModel: UrlModel? = null
) : Serializable
