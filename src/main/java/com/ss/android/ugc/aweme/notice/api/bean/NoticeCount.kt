/*
 * Gson reads a notice count from either full or one-letter keys; only extra has no short key, and
 * without input show type starts at 1, extra at null and the rest at 0.
 */
package com.ss.android.ugc.aweme.notice.api.bean

import com.google.gson.annotations.SerializedName

data class NoticeCount(
    @field:SerializedName("count", alternate = ["c"])
    var count: Int = 0,

    @field:SerializedName("group", alternate = ["g"])
    var group: Int = 0,

    @field:SerializedName("extra")
    var extra: NoticeExtra? = null,

    // 显示类型
    @field:SerializedName("show_type", alternate = ["s"])
    var showType: Int = 1,

    // 最后时间
    @field:SerializedName("latest_time", alternate = ["l"])
    var latestTime: Long? = 0
)
