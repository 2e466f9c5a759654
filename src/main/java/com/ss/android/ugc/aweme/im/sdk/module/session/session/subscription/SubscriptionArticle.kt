/*
 * A Gson-mapped, Serializable article entry carried inside a subscription card, with a title, jump
 * target, optional cover image, read count and id, all defaulting to empty or zero.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

data class SubscriptionArticle(
    @SerializedName("title")
    var title: String = "",

    @SerializedName("jump_url")
    var jumpUrl: String = "",

    @SerializedName("article_img")
    var articleImg: UrlModel? = null,

    @SerializedName("read_count")
    var readCount: Long = 0,

    @SerializedName("article_id")
    var articleId: Long = 0,
) : Serializable
