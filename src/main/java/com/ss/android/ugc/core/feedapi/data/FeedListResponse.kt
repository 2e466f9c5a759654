/*
 * Holds one page of a feed response read by the @SerializedName keys, with a more-flag, the item
 * list, log data and extra data; hasMore() and dataList give views of it that are never null.
 */
package com.ss.android.ugc.core.feedapi.data

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.sicily.gateway.BaseResponse
import com.ss.android.ugc.sicily.gateway.sicily.ExtraStruct
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct
import com.ss.android.ugc.sicily.gateway.sicily.MoreFlag
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct

data class FeedListResponse(
    @SerializedName("has_more") var hasMore: MoreFlag? = MoreFlag.TrueMore,
    @SerializedName("aweme_list") var awemeList: List<SicilyStruct>? = null,
    @SerializedName("log_pb")
    val logPb: LogPbStruct? = null,

    @SerializedName("extra")
    val extra: ExtraStruct? = null
) : BaseResponse() {
    /**
     * Compares by identity with TrueMore, so a null flag or any other MoreFlag value counts as no
     * more pages.
     */
    fun hasMore(): Boolean {
        return hasMore === MoreFlag.TrueMore
    }

    /**
     * Never null: a missing awemeList becomes an empty list, so callers can iterate without a null
     * check, unless PatchProxy supplies the result.
     */
    val dataList: List<SicilyStruct>
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 42354)
            if (result.isSupported) {
                return result.result as List<SicilyStruct>
            }
            return awemeList ?: emptyList()
        }
    /**
     * Passed to PatchProxy by the dataList getter.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
