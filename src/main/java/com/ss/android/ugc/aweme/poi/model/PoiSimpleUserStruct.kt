/*
 * Describes a user record parsed from JSON: ids, nickname, an avatar image model and a follow
 * status.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/**
 * Unlike the other keys, the follow status is read from "FollowStatus" and falls back to 0 when
 * the key is absent.
 */
data class PoiSimpleUserStruct(
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("sec_uid")
    val secUid: String? = null,
    @SerializedName("nickname")
    val nickName: String? = null,
    @SerializedName("avatar_thumb")
    val avatar: UrlModel? = null,
    @SerializedName("FollowStatus")
    val followStatus: Int = 0
) : Serializable
