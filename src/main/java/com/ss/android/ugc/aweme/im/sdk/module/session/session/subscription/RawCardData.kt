package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/**
 * One creator's card in the subscription box, as the card list API returns it: who posted and the
 * articles received at receiveTime.
 */
data class RawCardData(
    @SerializedName("card_id")
    var cardId: Long = 0,

    @SerializedName("sec_uid")
    var secUid: String? = null,

    @SerializedName("user_id")
    var userId: Long = 0,

    @SerializedName("nick_name")
    var nickName: String? = null,

    @SerializedName("avatar")
    var avatar: UrlModel? = null,

    @SerializedName("receive_time")
    var receiveTime: Long = 0,

    @SerializedName("article_list")
    var articleList: List<SubscriptionArticle>? = null,
) : Serializable
