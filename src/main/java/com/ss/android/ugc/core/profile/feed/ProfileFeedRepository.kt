/*
 * Loads a user's posted-items feed page by page for the generic FeedFetcher. createParam turns a
 * load type and the previous response into request params, fetch sends those params through a
 * network service, and toItems takes the item list out of the response. The three overrides only
 * cast their untyped arguments and hand them to typed methods. Each typed method first offers its
 * call to PatchProxy and returns the proxy's result whenever it reports isSupported. The userId
 * field, changed through setUserId, is the state shared between calls and is copied into each new
 * param object.
 */
package com.ss.android.ugc.core.profile.feed

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.fluent.c.LoadType
import com.ss.android.ugc.core.feedapi.FeedFetcher
import com.ss.android.ugc.core.profile.tab.ProfileFeedParams
import com.ss.android.ugc.sicily.common.utils.LogUtils
import com.ss.android.ugc.sicily.gateway.sicily.MoreFlag
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient.PostResponse
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct
import com.ss.android.ugc.sicily.network.api.INetwork
import com.ss.android.ugc.sicily.network.impl.NetworkImpl

open class ProfileFeedRepository(@JvmField var userId: String) :
    FeedFetcher<SicilyStruct, Any?, Any?>() {

    companion object {
        /**
         * Redirect handle passed to every PatchProxy.proxy call in this class; each call also
         * passes its own numeric id.
         */
        @JvmField
        var patchRedirect31: ChangeQuickRedirect? = null
    }

    public override fun toItems(response: Any?): List<SicilyStruct>? {
        return toItems(response as PostResponse?)
    }

    fun toItems(response: PostResponse?): List<SicilyStruct>? {
        val result = PatchProxy.proxy(arrayOf(response) as Array<out Any>,
                      this as Any, patchRedirect31, false, 43212)
        if (result.isSupported)
        return result.result as List<SicilyStruct>?
        else
            return response?.awemeList
    }

    fun setUserId(userId: String) {
        if (PatchProxy.proxy(arrayOf(userId) as Array<out Any>,
                      this as Any, patchRedirect31, false, 43213).isSupported)
        return
        else
            this.userId = userId
    }

    public override fun fetch(loadType: LoadType, feedRequestParam: Any?): Any? {
        return requestFeed(loadType, feedRequestParam as ProfileFeedParams?)
    }

    fun requestFeed(type: LoadType, requestParam: ProfileFeedParams?): PostResponse? {
        val result = PatchProxy.proxy(arrayOf(type, requestParam) as Array<out Any>,
                      this as Any, patchRedirect31, false, 43214)
        if (result.isSupported)
        return result.result as PostResponse?
        else if (requestParam == null) {
            return null
        }

        // A new network instance and service are created on every call, and the load type plays no
        // part in the request.
        val network: INetwork =
                NetworkImpl.createINetworkbyMonsterPlugin(false)
        val invoker = network.createService(SicilyBffBasicClient::class.java, null)
        // Missing cursors default to 0, while user_id is cast to a non-null String, so an absent
        // entry throws.
        return invoker.sicilyV1SicilyPost(
                requestParam["user_id"] as String,
                requestParam["max_cursor"] as Long? ?: 0L,
                requestParam["min_cursor"] as Long? ?: 0L,
                getMaxCount()).execute().b
    }

    public override fun createParam(loadType: LoadType,
            taskInfo: Any?): Any? {
        return buildRequestParam(loadType, taskInfo as PostResponse?)
    }

    fun buildRequestParam(type: LoadType, response: PostResponse?):
            ProfileFeedParams? {
        val result = PatchProxy.proxy(arrayOf(type, response) as Array<out Any>,
                      this as Any, patchRedirect31, false, 43215)
        if (result.isSupported)
        return result.result as ProfileFeedParams?
        var param: ProfileFeedParams? = null
        // Example: after a response with hasMore TrueMore and maxCursor 120, LOAD_MORE builds
        // params for userId with max cursor 120, while INIT or REFRESH always start again from
        // cursor 0.
        when (type) {
            // LOAD_BEFORE is accepted but leaves param null, so no earlier page is requested.
            LoadType.LOAD_BEFORE -> {}
            LoadType.INIT, LoadType.REFRESH -> {
                param = ProfileFeedParams().apply {
                    this.setUserId(this@ProfileFeedRepository.userId)
                    this.setMaxCursor(0L)
                }
            }
            LoadType.LOAD_MORE -> {
                // Any other hasMore value, or no previous response, leaves param null and stops
                // paging.
                if (response != null && response.hasMore == MoreFlag.TrueMore) {
                    param = ProfileFeedParams().apply {
                        this.setUserId(this@ProfileFeedRepository.userId)
                        this.setMaxCursor(response.maxCursor)
                    }
                }
            }
            else -> {
                LogUtils.logWithLevel(6, "FeedRepository", "requestParam error, requestType is invalid")
                return null
            }
        }
        return param
    }
}
