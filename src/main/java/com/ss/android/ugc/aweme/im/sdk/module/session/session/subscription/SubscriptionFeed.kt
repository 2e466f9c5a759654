package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription

import android.os.SystemClock
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page of the subscription card list: the cards, the paging cursor and the box's mute and
 * unread state.
 */
data class SubscriptionFeed(
    @JvmField
    @SerializedName("status_code")
    var statusCode: Int = 0,

    @JvmField
    @SerializedName("card_list")
    var cardList: List<RawCardData>? = null,

    @JvmField
    @SerializedName("cursor")
    var cursor: Long = 0,

    @JvmField
    @SerializedName("has_more")
    var hasMore: Boolean = false,

    @JvmField
    @SerializedName("muted")
    var muted: Boolean = false,

    @JvmField
    @SerializedName("unread")
    var unread: Boolean = false,
) : Serializable {

    /**
     * Set on feeds built locally instead of fetched; never read from the JSON.
     */
    @JvmField
    @Transient
    var isMock: Boolean = false

    /**
     * SystemClock.elapsedRealtime() when this copy was cached, 0 for a fresh response.
     */
    @JvmField
    @Transient
    var cacheTime: Long = 0

    /**
     * A cached first page is shown before the network answers only while it is younger than
     * CACHE_VALID_MILLIS.
     */
    fun isCacheValid(): Boolean =
        cacheTime > 0 && SystemClock.elapsedRealtime() - cacheTime < CACHE_VALID_MILLIS

    val logMessage: String
        get() = "statusCode:$statusCode,cursor:$cursor,hasMore:$hasMore,cards:${cardList?.size ?: 0},muted:$muted,unread:$unread"

    companion object {
        const val CACHE_VALID_MILLIS = 24 * 60 * 60 * 1000L
    }
}
