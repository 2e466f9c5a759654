/*
 * Supplies a paged follow feed to the generic FeedFetcher: createParam turns a load type and the
 * previous response into FeedRequestParams, fetch sends those params to the follow-feed endpoint
 * of SicilyBffBasicClient, and toItems takes the aweme list out of the response that comes back.
 * The three untyped overrides only cast their arguments and hand off to typed methods. Paging
 * state lives in the responses themselves: a load-more request reuses the cursor and level of the
 * previous response, while a refresh starts again at cursor 0 and level 1. Each typed method first
 * asks PatchProxy and returns its result whenever isSupported is set.
 */
package com.ss.android.ugc.core.feed.repository

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.fluent.c.LoadType
import com.ss.android.ugc.core.feed.FeedConfig
import com.ss.android.ugc.core.feedapi.FeedFetcher
import com.ss.android.ugc.core.feedapi.data.FeedLoadType
import com.ss.android.ugc.sicily.account.api.AccountProxy2
import com.ss.android.ugc.sicily.common.utils.LogUtils
import com.ss.android.ugc.sicily.gateway.sicily.MoreFlag
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient.FollowFeedResponse
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct
import com.ss.android.ugc.sicily.network.api.NetworkDelegate

class FollowFeedRepository : FeedFetcher<SicilyStruct, Any, Any>() {
    /**
     * Count sent with each request; buildPullParams reads it through the maxCount property, so a
     * change to FeedConfig pageSize changes the request size.
     */
    override fun getMaxCount(): Int {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 42273)
        if (result.isSupported) {
            return result.result as Int
        }
        return FeedConfig.INSTANCE.pageSize
    }
    /**
     * Takes its value from pageThreshold, not pageSize, so it can differ from the count that
     * buildPullParams sends.
     */
    override fun getPageSize2(): Int {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 42269)
        if (result.isSupported) {
            return result.result as Int
        }
        return FeedConfig.INSTANCE.pageThreshold
    }
    /**
     * A response of any type other than FollowFeedResponse or null throws ClassCastException here.
     */
    override fun toItems(response: Any?): List<SicilyStruct>? = getAwemeList(response as FollowFeedResponse?)
    override fun createParam(loadType: LoadType?, response: Any?): Any? {
        return buildPullParams(loadType, response as FollowFeedResponse?)
    }
    override fun fetch(loadType: LoadType?, requestParam: Any?): Any? = fetchFeed(loadType, requestParam as FeedRequestParams?)
    /**
     * A null response yields null, not an empty list, unlike FeedListResponse.dataList.
     */
    fun getAwemeList(feedData: FollowFeedResponse?): List<SicilyStruct>? {
        val result = PatchProxy.proxy(arrayOf<Any?>(feedData), this, changeQuickRedirect, false, 42270)
        if (result.isSupported) {
            return result.result as List<SicilyStruct>?
        }
        return feedData?.awemeList
    }
    fun buildPullParams(loadType: LoadType?, response: FollowFeedResponse?): FeedRequestParams? {
        val result = PatchProxy.proxy(arrayOf<Any?>(loadType, response), this, changeQuickRedirect, false, 42271)
        if (result.isSupported) {
            return result.result as FeedRequestParams?
        }
        var requestParam: FeedRequestParams? = null
        when (loadType) {
            LoadType.LOAD_MORE -> {
                // Params are built only when the previous response is non-null and its hasMore is
                // TrueMore; otherwise null is returned, so no next page is requested.
                if (response != null && response.hasMore == com.ss.android.ugc.sicily.gateway.sicily.MoreFlag.TrueMore) {
                    requestParam = FeedRequestParams()
                    requestParam.pullType(FeedLoadType.LOAD_MORE)
                    requestParam.setCount(maxCount)
                    // Cursor and level come from the previous response, so each page continues
                    // from where the last one ended.
                    requestParam.setCursor(response.cursor)
                    requestParam.setLevel(response.level)
                }
            }
            // INIT is handled like REFRESH: pull type REFRESH, cursor 0 and level 1, whatever came
            // before.
            LoadType.REFRESH, LoadType.INIT -> {
                requestParam = FeedRequestParams()
                requestParam.pullType(FeedLoadType.REFRESH)
                requestParam.setCount(maxCount)
                requestParam.setCursor(0L)
                requestParam.setLevel(1)
            }
            // Returns null, so no earlier pages are ever requested.
            LoadType.LOAD_BEFORE -> {
                // no operation
            }
            else -> {
                // Any other load type, including null, is logged and gets null params.
                LogUtils.logMessage("FollowFeedRepository", "requestParam error, requestType is invalid")
            }
        }
        return requestParam
    }
    fun fetchFeed(loadType: LoadType?, requestParams: FeedRequestParams?): FollowFeedResponse? {
        val result = PatchProxy.proxy(arrayOf<Any?>(loadType, requestParams), this, changeQuickRedirect, false, 42272)
        if (result.isSupported) {
            return result.result as FollowFeedResponse?
        }
        // A logged-out user gets null without any network call.
        if (!AccountProxy2.shared.isLogin()) return null
        // Null params, as from LOAD_BEFORE or a last page, also end in null.
        if (requestParams != null) {
            val client = NetworkDelegate.INSTANCE.createService(SicilyBffBasicClient::class.java, null)
            // The cursor falls back to 0 when it is missing or not a Long, but count, pull_type
            // and level are hard casts that throw when absent or of another type.
            val cursor = requestParams.get("cursor") as? Long ?: 0L
            val count = requestParams.get("count") as Int
            val pullType = requestParams.get("pull_type") as Int
            val level = requestParams.get("level") as Int
            return client.sicilyV1FollowFeed(cursor, count, pullType, level).execute().b
        }
        return null
    }

    /**
     * Shared by every instance; each patched method passes it to PatchProxy.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
