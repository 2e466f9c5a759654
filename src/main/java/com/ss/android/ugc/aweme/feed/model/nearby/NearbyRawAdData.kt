/*
 * Describes one nearby ad creative, mapped from JSON by Gson through its @SerializedName keys. It
 * holds the id, the mini-game source text, the jump link, the label, the cover and avatar, the
 * player count, and the URL lists for exposure and click tracking. NearbyCardStruct can hold it as
 * nearbyRawAdData.
 */
package com.ss.android.ugc.aweme.feed.model.nearby

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.AdLabel
import java.io.Serializable

/**
 * No parameter has a default, so Kotlin callers must pass every value. Only creativeId is
 * non-nullable, and playNum is a string, not a number.
 */
data class NearbyRawAdData(
    /**广告id 唯一id*/
    @SerializedName("id")
    var creativeId: Long,
    /**小游戏来源文案*/
    @SerializedName("source")
    var gameName: String?,
    /**跳转链接*/
    @SerializedName("mp_url")
    var mpUrl: String?,
    /**广告标签*/
    @SerializedName("label")
    var adLabel: AdLabel?,
    @SerializedName("log_extra")
    var logExtra: String?,
    /**是否展示标签*/
    @SerializedName("show_label")
    var showLabel: Boolean?,
    /**游戏人数*/
    @SerializedName("player_num")
    var playNum: String?,
    /**封面*/
    @SerializedName("image_info")
    var urlModel: UrlModel?,
    /**头像*/
    @SerializedName("avatar_url")
    var avatarUrl: String?,
    /**曝光链接*/
    @SerializedName("track_url_list")
    var trackUrlList: List<String>?,
    /**点击链接*/
    @SerializedName("click_track_url_list")
    var clickTrackUrlList: List<String>?
) : Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
